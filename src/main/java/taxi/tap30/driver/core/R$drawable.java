/*
 * Holds a flat table of public static final int identifiers, one per named drawable, which other
 * code passes around in place of the drawables themselves. Every value shares the same 0x7f07
 * upper half, and the values rise strictly in declaration order, so no two fields are equal. Most
 * fields are compile-time constants that javac copies into each class that uses them. Two of them,
 * ic_floating_widget and ic_notification, are blank finals set by the static block at the end, so
 * they are read at run time, and reading either one first runs that block.
 */
package taxi.tap30.driver.core;

/**
 * The class declares only static fields and one static initializer, so it holds no instance state,
 * and callers use its fields through the class name.
 */
public final class R$drawable {
  /**
   * A field initialised with a literal is a constant variable, so a caller compiled against this
   * class embeds the number itself. Changing a value here reaches such callers only after they are
   * recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha           = 0x7f070006;
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material            = 0x7f070008;
  public static final int abc_btn_check_material                 = 0x7f070009;
  public static final int abc_btn_check_material_anim            = 0x7f07000a;
  /**
   * The _000 and _015 suffixes here, and _00001 and _00012 below, are parts of the names only; the
   * values still follow declaration order, 0x7f07000b then 0x7f07000c.
   */
  public static final int abc_btn_check_to_on_mtrl_000           = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015           = 0x7f07000c;
  public static final int abc_btn_colored_material               = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape             = 0x7f07000e;
  public static final int abc_btn_radio_material                 = 0x7f07000f;
  public static final int abc_btn_radio_material_anim            = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000           = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015           = 0x7f070012;
  /**
   * The abc_btn_switch_to_on pair takes 0x7f070013 and 0x7f070014, directly after the radio pair,
   * so the abc_btn block from 0x7f070008 to 0x7f070014 has no gaps.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001        = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012        = 0x7f070014;
  public static final int abc_cab_background_internal_bg         = 0x7f070015;
  public static final int abc_cab_background_top_material        = 0x7f070016;
  public static final int abc_cab_background_top_mtrl_alpha      = 0x7f070017;
  public static final int abc_control_background_material        = 0x7f070018;
  public static final int abc_dialog_material_background         = 0x7f070019;
  public static final int abc_edit_text_material                 = 0x7f07001a;
  public static final int abc_ic_ab_back_material                = 0x7f07001b;
  public static final int abc_ic_arrow_drop_right_black_24dp     = 0x7f07001c;
  public static final int abc_ic_clear_material                  = 0x7f07001d;
  public static final int abc_ic_commit_search_api_mtrl_alpha    = 0x7f07001e;
  public static final int abc_ic_go_search_api_material          = 0x7f07001f;
  public static final int abc_ic_menu_copy_mtrl_am_alpha         = 0x7f070020;
  public static final int abc_ic_menu_cut_mtrl_alpha             = 0x7f070021;
  public static final int abc_ic_menu_overflow_material          = 0x7f070022;
  public static final int abc_ic_menu_paste_mtrl_am_alpha        = 0x7f070023;
  public static final int abc_ic_menu_selectall_mtrl_alpha       = 0x7f070024;
  public static final int abc_ic_menu_share_mtrl_alpha           = 0x7f070025;
  public static final int abc_ic_search_api_material             = 0x7f070026;
  public static final int abc_ic_star_black_16dp                 = 0x7f070027;
  public static final int abc_ic_star_black_36dp                 = 0x7f070028;
  public static final int abc_ic_star_black_48dp                 = 0x7f070029;
  public static final int abc_ic_star_half_black_16dp            = 0x7f07002a;
  public static final int abc_ic_star_half_black_36dp            = 0x7f07002b;
  public static final int abc_ic_star_half_black_48dp            = 0x7f07002c;
  public static final int abc_ic_voice_search_api_material       = 0x7f07002d;
  public static final int abc_item_background_holo_dark          = 0x7f07002e;
  public static final int abc_item_background_holo_light         = 0x7f07002f;
  public static final int abc_list_divider_material              = 0x7f070030;
  public static final int abc_list_divider_mtrl_alpha             = 0x7f070031;
  public static final int abc_list_focused_holo                  = 0x7f070032;
  public static final int abc_list_longpressed_holo              = 0x7f070033;
  public static final int abc_list_pressed_holo_dark             = 0x7f070034;
  public static final int abc_list_pressed_holo_light            = 0x7f070035;
  /**
   * The column alignment breaks on longer names; the extra spacing has no effect on the values.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
  public static final int abc_list_selector_disabled_holo_dark   = 0x7f070038;
  public static final int abc_list_selector_disabled_holo_light  = 0x7f070039;
  public static final int abc_list_selector_holo_dark            = 0x7f07003a;
  public static final int abc_list_selector_holo_light           = 0x7f07003b;
  public static final int abc_menu_hardkey_panel_mtrl_mult       = 0x7f07003c;
  public static final int abc_popup_background_mtrl_mult         = 0x7f07003d;
  public static final int abc_ratingbar_indicator_material       = 0x7f07003e;
  public static final int abc_ratingbar_material                 = 0x7f07003f;
  public static final int abc_ratingbar_small_material           = 0x7f070040;
  public static final int abc_scrubber_control_off_mtrl_alpha    = 0x7f070041;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
  public static final int abc_scrubber_primary_mtrl_alpha        = 0x7f070044;
  public static final int abc_scrubber_track_mtrl_alpha          = 0x7f070045;
  public static final int abc_seekbar_thumb_material             = 0x7f070046;
  public static final int abc_seekbar_tick_mark_material         = 0x7f070047;
  public static final int abc_seekbar_track_material             = 0x7f070048;
  public static final int abc_spinner_mtrl_am_alpha              = 0x7f070049;
  public static final int abc_spinner_textfield_background_material = 0x7f07004a;
  public static final int abc_switch_thumb_material              = 0x7f07004b;
  public static final int abc_switch_track_mtrl_alpha            = 0x7f07004c;
  public static final int abc_tab_indicator_material             = 0x7f07004d;
  public static final int abc_tab_indicator_mtrl_alpha           = 0x7f07004e;
  public static final int abc_text_cursor_material               = 0x7f07004f;
  public static final int abc_text_select_handle_left_mtrl_dark  = 0x7f070050;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
  public static final int abc_textfield_activated_mtrl_alpha     = 0x7f070056;
  public static final int abc_textfield_default_mtrl_alpha       = 0x7f070057;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
  public static final int abc_textfield_search_material          = 0x7f07005a;
  /**
   * The values are not contiguous: abc_vector_test is 0x7f07005b and the next field,
   * avd_hide_password, is 0x7f07005f. Code must therefore not find an identifier by adding one to
   * a neighbour's value.
   */
  public static final int abc_vector_test                        = 0x7f07005b;
  public static final int avd_hide_password                      = 0x7f07005f;
  public static final int avd_show_password                      = 0x7f070060;
  /**
   * Gaps widen from here on, for example background_longpress at 0x7f070063 and then
   * bg_btn_accent_smooth at 0x7f07006a. Look each identifier up by its field name.
   */
  public static final int background_longpress                   = 0x7f070063;
  public static final int bg_btn_accent_smooth                   = 0x7f07006a;
  public static final int bottomsheet_background                 = 0x7f070072;
  /**
   * The four btn_checkbox fields take 0x7f070074 to 0x7f070077 and the four btn_radio fields take
   * 0x7f070078 to 0x7f07007b, each set declared in name order.
   */
  public static final int btn_checkbox_checked_mtrl              = 0x7f070074;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070075;
  public static final int btn_checkbox_unchecked_mtrl            = 0x7f070076;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070077;
  public static final int btn_radio_off_mtrl                     = 0x7f070078;
  public static final int btn_radio_off_to_on_mtrl_animation     = 0x7f070079;
  public static final int btn_radio_on_mtrl                      = 0x7f07007a;
  public static final int btn_radio_on_to_off_mtrl_animation     = 0x7f07007b;
  /**
   * call (0x7f07007d), chevron_left (0x7f070086) and chevron_right (0x7f070088) are separate
   * entries with gaps between them, so left and right do not differ by one.
   */
  public static final int call                                   = 0x7f07007d;
  public static final int chevron_left                           = 0x7f070086;
  public static final int chevron_right                          = 0x7f070088;
  public static final int common_full_open_on_phone              = 0x7f07008e;
  /**
   * The common_google_signin_btn fields run without gaps from 0x7f07008f to 0x7f0700a0. The icon
   * variants come first and the text variants second, each ordered dark, disabled, light, with
   * focused, normal and normal_background forms after dark and light.
   */
  public static final int common_google_signin_btn_icon_dark     = 0x7f07008f;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f070090;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f070091;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070092;
  public static final int common_google_signin_btn_icon_disabled = 0x7f070093;
  public static final int common_google_signin_btn_icon_light    = 0x7f070094;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f070095;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f070096;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070097;
  public static final int common_google_signin_btn_text_dark     = 0x7f070098;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f070099;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f07009a;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07009b;
  public static final int common_google_signin_btn_text_disabled = 0x7f07009c;
  public static final int common_google_signin_btn_text_light    = 0x7f07009d;
  public static final int common_google_signin_btn_text_light_focused = 0x7f07009e;
  public static final int common_google_signin_btn_text_light_normal = 0x7f07009f;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700a0;
  /**
   * The design_ fields take the unbroken run 0x7f0700a5 to 0x7f0700aa.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0700a5;
  public static final int design_fab_background                  = 0x7f0700a6;
  public static final int design_ic_visibility                   = 0x7f0700a7;
  public static final int design_ic_visibility_off               = 0x7f0700a8;
  public static final int design_password_eye                    = 0x7f0700a9;
  public static final int design_snackbar_background             = 0x7f0700aa;
  /**
   * error (0x7f0700b5), ic_error (0x7f070103) and mtrl_ic_error (0x7f0701b5) are distinct entries
   * with distinct values, so checking against one of them never matches the others.
   */
  public static final int error                                  = 0x7f0700b5;
  public static final int expand_icon                            = 0x7f0700b7;
  /**
   * googleg_disabled_color_18 and googleg_standard_color_18 are adjacent, at 0x7f0700c1 and
   * 0x7f0700c2.
   */
  public static final int googleg_disabled_color_18              = 0x7f0700c1;
  public static final int googleg_standard_color_18              = 0x7f0700c2;
  /**
   * The ic_arrow fields are not one run: ic_arrow_back and ic_arrow_back_blue are 0x7f0700cc and
   * 0x7f0700cd, but ic_arrow_down_blue jumps to 0x7f0700d2.
   */
  public static final int ic_arrow_back                          = 0x7f0700cc;
  public static final int ic_arrow_back_blue                     = 0x7f0700cd;
  public static final int ic_arrow_down_blue                     = 0x7f0700d2;
  public static final int ic_arrow_forward                       = 0x7f0700d4;
  public static final int ic_arrow_up_blue                       = 0x7f0700da;
  public static final int ic_badge                               = 0x7f0700de;
  public static final int ic_chat_black_16dp                     = 0x7f0700eb;
  public static final int ic_chevron_left_blue                   = 0x7f0700f2;
  public static final int ic_close_round_background              = 0x7f0700f5;
  public static final int ic_driver                              = 0x7f0700ff;
  public static final int ic_edit_blue                           = 0x7f070100;
  public static final int ic_error                               = 0x7f070103;
  public static final int ic_expand_blue                         = 0x7f070104;
  /**
   * ic_floating_widget is a blank final with no initializer here, so Java requires the static
   * block below to assign it exactly once. Because it is not a constant expression, it cannot
   * serve as a switch case label, and other classes read the field at run time instead of
   * embedding its value.
   */
  public static final int ic_floating_widget;
  /**
   * The ic_ico_lol family takes 0x7f070112 to 0x7f070115 and the ic_ico_sad family takes
   * 0x7f07011a to 0x7f07011d. ic_ico_money_red sits between them at 0x7f070116.
   */
  public static final int ic_ico_lol                             = 0x7f070112;
  public static final int ic_ico_lol_gray                        = 0x7f070113;
  public static final int ic_ico_lol_green                       = 0x7f070114;
  public static final int ic_ico_lol_w                           = 0x7f070115;
  public static final int ic_ico_money_red                       = 0x7f070116;
  public static final int ic_ico_sad                             = 0x7f07011a;
  public static final int ic_ico_sad_gray                        = 0x7f07011b;
  public static final int ic_ico_sad_red                         = 0x7f07011c;
  public static final int ic_ico_sad_w                           = 0x7f07011d;
  /**
   * The four ic_mtrl fields run from 0x7f070137 to 0x7f07013a without gaps.
   */
  public static final int ic_mtrl_checked_circle                 = 0x7f070137;
  public static final int ic_mtrl_chip_checked_black             = 0x7f070138;
  public static final int ic_mtrl_chip_checked_circle            = 0x7f070139;
  public static final int ic_mtrl_chip_close_circle              = 0x7f07013a;
  /**
   * ic_notification is a blank final like ic_floating_widget and has the same limits. The static
   * block gives it 0x7f070140, between ic_mtrl_chip_close_circle (0x7f07013a) and
   * ic_pin_destination (0x7f070149), so ascending order still holds across the class.
   */
  public static final int ic_notification;
  /**
   * The ic_pin fields are declared in name order, destination, driver_car, middle_destination,
   * origin, and take 0x7f070149 to 0x7f07014c in that order.
   */
  public static final int ic_pin_destination                     = 0x7f070149;
  public static final int ic_pin_driver_car                      = 0x7f07014a;
  public static final int ic_pin_middle_destination              = 0x7f07014b;
  public static final int ic_pin_origin                          = 0x7f07014c;
  public static final int ic_remove                              = 0x7f070161;
  public static final int ic_retry                               = 0x7f070162;
  /**
   * The mapbox_ fields form the longest gap-free run in the class, 0x7f070191 to 0x7f0701a3. The
   * material_ic fields continue it directly from 0x7f0701a4 to 0x7f0701aa.
   */
  public static final int mapbox_compass_icon                    = 0x7f070191;
  public static final int mapbox_info_bg_selector                = 0x7f070192;
  public static final int mapbox_info_icon_default               = 0x7f070193;
  public static final int mapbox_info_icon_selected              = 0x7f070194;
  public static final int mapbox_logo_helmet                     = 0x7f070195;
  public static final int mapbox_logo_icon                       = 0x7f070196;
  public static final int mapbox_marker_icon_default             = 0x7f070197;
  public static final int mapbox_markerview_icon_default         = 0x7f070198;
  public static final int mapbox_mylocation_bg_shape             = 0x7f070199;
  public static final int mapbox_mylocation_icon_bearing         = 0x7f07019a;
  public static final int mapbox_mylocation_icon_default         = 0x7f07019b;
  public static final int mapbox_popup_window_transparent        = 0x7f07019c;
  public static final int mapbox_rounded_corner                  = 0x7f07019d;
  public static final int mapbox_user_bearing_icon               = 0x7f07019e;
  public static final int mapbox_user_icon                       = 0x7f07019f;
  public static final int mapbox_user_icon_shadow                = 0x7f0701a0;
  public static final int mapbox_user_icon_stale                 = 0x7f0701a1;
  public static final int mapbox_user_puck_icon                  = 0x7f0701a2;
  public static final int mapbox_user_stroke_icon                = 0x7f0701a3;
  public static final int material_ic_calendar_black_24dp        = 0x7f0701a4;
  public static final int material_ic_clear_black_24dp           = 0x7f0701a5;
  public static final int material_ic_edit_black_24dp            = 0x7f0701a6;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0701a7;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0701a8;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0701a9;
  public static final int material_ic_menu_arrow_up_black_24dp   = 0x7f0701aa;
  /**
   * The mtrl_ fields take 0x7f0701b0 to 0x7f0701b8, and navigation_empty_icon follows at
   * 0x7f0701b9.
   */
  public static final int mtrl_dialog_background                 = 0x7f0701b0;
  public static final int mtrl_dropdown_arrow                    = 0x7f0701b1;
  public static final int mtrl_ic_arrow_drop_down                = 0x7f0701b2;
  public static final int mtrl_ic_arrow_drop_up                  = 0x7f0701b3;
  public static final int mtrl_ic_cancel                         = 0x7f0701b4;
  public static final int mtrl_ic_error                          = 0x7f0701b5;
  public static final int mtrl_popupmenu_background              = 0x7f0701b6;
  public static final int mtrl_popupmenu_background_dark         = 0x7f0701b7;
  public static final int mtrl_tabs_default_indicator             = 0x7f0701b8;
  public static final int navigation_empty_icon                  = 0x7f0701b9;
  /**
   * notification_action_background is 0x7f0701c0, and the notification_bg group starts at
   * 0x7f0701c2, skipping one value. From there the run continues without gaps up to
   * notify_panel_notification_icon_bg at 0x7f0701cc.
   */
  public static final int notification_action_background         = 0x7f0701c0;
  public static final int notification_bg                        = 0x7f0701c2;
  public static final int notification_bg_low                    = 0x7f0701c3;
  public static final int notification_bg_low_normal             = 0x7f0701c4;
  public static final int notification_bg_low_pressed            = 0x7f0701c5;
  public static final int notification_bg_normal                 = 0x7f0701c6;
  public static final int notification_bg_normal_pressed         = 0x7f0701c7;
  public static final int notification_icon_background           = 0x7f0701c8;
  public static final int notification_template_icon_bg          = 0x7f0701c9;
  public static final int notification_template_icon_low_bg      = 0x7f0701ca;
  public static final int notification_tile_bg                   = 0x7f0701cb;
  public static final int notify_panel_notification_icon_bg      = 0x7f0701cc;
  /**
   * The radius_ fields are not contiguous: blue is 0x7f0701de, gray is 0x7f0701e1, the green pair
   * is 0x7f0701e2 and 0x7f0701e3, and the white pair is 0x7f0701e9 and 0x7f0701ea.
   */
  public static final int radius_blue_background                 = 0x7f0701de;
  public static final int radius_gray_background                 = 0x7f0701e1;
  public static final int radius_green_background                = 0x7f0701e2;
  public static final int radius_green_background_border         = 0x7f0701e3;
  public static final int radius_white_background                = 0x7f0701e9;
  public static final int radius_white_background_border         = 0x7f0701ea;
  /**
   * test_custom_background is an ordinary constant like the others and is declared in the same
   * name order.
   */
  public static final int test_custom_background                 = 0x7f0701f9;
  public static final int tooltip_frame_dark                     = 0x7f0701fc;
  public static final int tooltip_frame_light                    = 0x7f0701fd;
  /**
   * white_close holds the largest value in the class, 0x7f070209. A check such as a range test
   * between the first and last field would have to include it.
   */
  public static final int white_close                            = 0x7f070209;

  static {
    // This block runs once, when the class is first initialised, for example on the first read of
    // ic_floating_widget or ic_notification. Reading the literal constants from another class does
    // not trigger it, since their values are embedded. 0x7f070108 places ic_floating_widget
    // between ic_expand_blue (0x7f070104) and ic_ico_lol (0x7f070112).
    ic_floating_widget = 0x7f070108;
    // Removing either assignment leaves a blank final unassigned, which fails compilation.
    ic_notification = 0x7f070140;
  }
}
