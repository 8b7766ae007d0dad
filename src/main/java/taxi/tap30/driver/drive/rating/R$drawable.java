/*
 * Maps each drawable resource name to a fixed int id, one public static final field per resource,
 * for code that passes ids to Android calls expecting a drawable resource. No method reads or
 * changes these fields, and they share no state beyond their constant values. In this file the
 * names run in ASCII order and the values rise strictly with them, so every id here is distinct.
 * Each field is a constant variable with a literal initializer, so Java copies its value into any
 * class compiled against it, and a changed number here reaches callers only when they are
 * recompiled.
 */
package taxi.tap30.driver.drive.rating;

/**
 * Declared final so it cannot be subclassed; every field is static, so code reads them through the
 * class name, as in R$drawable.call, without making an instance.
 */
public final class R$drawable {
    /**
     * The abc_ fields from here down to abc_vector_test hold 86 consecutive values, 2131165190
     * through 2131165275, so each is exactly one more than the field above it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    /**
     * A lookup must match the exact int: this field is 2131165195 and the next is 2131165196, so
     * an id that is off by one selects the neighbouring drawable without any error.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * The two switch fields sit at 2131165203 and 2131165204, directly after
     * abc_btn_radio_to_on_mtrl_015 at 2131165202, keeping the abc_ run unbroken.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    /**
     * The three star fields and the three half-star fields take six consecutive ids, 2131165223 to
     * 2131165228, in the order listed.
     */
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    /**
     * Each value is written out rather than computed, so adding a field above these three
     * ratingbar ids, 2131165246 to 2131165248, leaves them unchanged.
     */
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    /**
     * This field, at 2131165275, closes the contiguous abc_ run; the next field jumps to
     * 2131165279.
     */
    public static final int abc_vector_test = 2131165275;
    /**
     * From here on the values skip numbers: 2131165279 minus 2131165275 is 4, so no field in this
     * class holds 2131165276, 2131165277 or 2131165278. An id built by adding an offset to another
     * field can therefore land on a value this class does not name.
     */
    public static final int avd_hide_password = 2131165279;
    public static final int avd_show_password = 2131165280;
    /**
     * This value, 2131165283, and bg_btn_accent_smooth at 2131165290 differ by 7, another gap;
     * background_ sorts before bg_ because 'a' precedes 'g'.
     */
    public static final int background_longpress = 2131165283;
    public static final int bg_btn_accent_smooth = 2131165290;
    public static final int bottom_radius_receiptlist = 2131165295;
    public static final int bottomsheet_background = 2131165298;
    /**
     * The four checkbox fields and four radio fields take eight consecutive ids, 2131165300
     * through 2131165307.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165300;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165301;
    public static final int btn_checkbox_unchecked_mtrl = 2131165302;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165303;
    public static final int btn_radio_off_mtrl = 2131165304;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165305;
    public static final int btn_radio_on_mtrl = 2131165306;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165307;
    /**
     * This value is two above btn_radio_on_to_off_mtrl_animation at 2131165307, so 2131165308
     * belongs to no field here.
     */
    public static final int call = 2131165309;
    public static final int chevron_left = 2131165318;
    public static final int chevron_right = 2131165320;
    public static final int choice_neutral_background = 2131165321;
    public static final int choice_not_selected_background = 2131165322;
    public static final int choice_selected_background = 2131165323;
    public static final int common_full_open_on_phone = 2131165326;
    /**
     * The common_google_signin_btn_ group spans 18 fields with consecutive values from 2131165327
     * to 2131165344, covering dark, light and disabled names for both icon and text.
     */
    public static final int common_google_signin_btn_icon_dark = 2131165327;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165328;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165329;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165330;
    public static final int common_google_signin_btn_icon_disabled = 2131165331;
    public static final int common_google_signin_btn_icon_light = 2131165332;
    public static final int common_google_signin_btn_icon_light_focused = 2131165333;
    public static final int common_google_signin_btn_icon_light_normal = 2131165334;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165335;
    public static final int common_google_signin_btn_text_dark = 2131165336;
    public static final int common_google_signin_btn_text_dark_focused = 2131165337;
    public static final int common_google_signin_btn_text_dark_normal = 2131165338;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165339;
    public static final int common_google_signin_btn_text_disabled = 2131165340;
    public static final int common_google_signin_btn_text_light = 2131165341;
    public static final int common_google_signin_btn_text_light_focused = 2131165342;
    public static final int common_google_signin_btn_text_light_normal = 2131165343;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165344;
    /**
     * The six design_ fields run from 2131165349 to 2131165354 without gaps.
     */
    public static final int design_bottom_navigation_item_background = 2131165349;
    public static final int design_fab_background = 2131165350;
    public static final int design_ic_visibility = 2131165351;
    public static final int design_ic_visibility_off = 2131165352;
    public static final int design_password_eye = 2131165353;
    public static final int design_snackbar_background = 2131165354;
    /**
     * error at 2131165365 and ic_error at 2131165443 are separate fields with different values, so
     * choosing between them by name matters even though the names overlap.
     */
    public static final int error = 2131165365;
    public static final int expand_icon = 2131165367;
    /**
     * The two googleg_ ids, 2131165377 and 2131165378, are adjacent.
     */
    public static final int googleg_disabled_color_18 = 2131165377;
    public static final int googleg_standard_color_18 = 2131165378;
    /**
     * The ic_ fields span 2131165387 up to ic_tick at 2131165556, a range of 170 numbers. Only 44
     * fields lie in it, so most numbers in that range belong to no field here.
     */
    public static final int ic_arrow = 2131165387;
    public static final int ic_arrow_back = 2131165388;
    public static final int ic_arrow_back_blue = 2131165389;
    public static final int ic_arrow_down_blue = 2131165394;
    public static final int ic_arrow_forward = 2131165396;
    public static final int ic_arrow_rotated = 2131165401;
    public static final int ic_arrow_up_blue = 2131165402;
    public static final int ic_badge = 2131165406;
    public static final int ic_call_passenger = 2131165413;
    public static final int ic_chat_black_16dp = 2131165419;
    public static final int ic_chevron_left_blue = 2131165426;
    public static final int ic_close = 2131165428;
    public static final int ic_close_round_background = 2131165429;
    public static final int ic_driver = 2131165439;
    public static final int ic_edit_blue = 2131165440;
    public static final int ic_error = 2131165443;
    public static final int ic_expand_blue = 2131165444;
    public static final int ic_floating_widget = 2131165448;
    public static final int ic_ico_creditcard_green = 2131165455;
    /**
     * Each mood name has four fields: ic_ico_lol and its gray, green and _w forms hold 2131165458
     * to 2131165461. ic_ico_sad and its gray, red and _w forms hold 2131165466 to 2131165469.
     */
    public static final int ic_ico_lol = 2131165458;
    public static final int ic_ico_lol_gray = 2131165459;
    public static final int ic_ico_lol_green = 2131165460;
    public static final int ic_ico_lol_w = 2131165461;
    public static final int ic_ico_money_red = 2131165462;
    public static final int ic_ico_sad = 2131165466;
    public static final int ic_ico_sad_gray = 2131165467;
    public static final int ic_ico_sad_red = 2131165468;
    public static final int ic_ico_sad_w = 2131165469;
    public static final int ic_keyboard_arrow_up_black_24dp = 2131165474;
    public static final int ic_map_blue_dot = 2131165487;
    /**
     * The four ic_mtrl_ fields take consecutive ids from 2131165495 to 2131165498.
     */
    public static final int ic_mtrl_checked_circle = 2131165495;
    public static final int ic_mtrl_chip_checked_black = 2131165496;
    public static final int ic_mtrl_chip_checked_circle = 2131165497;
    public static final int ic_mtrl_chip_close_circle = 2131165498;
    public static final int ic_notification = 2131165504;
    public static final int ic_pin_destination = 2131165513;
    public static final int ic_pin_driver_car = 2131165514;
    public static final int ic_pin_middle_destination = 2131165515;
    public static final int ic_pin_origin = 2131165516;
    public static final int ic_remove = 2131165537;
    public static final int ic_retry = 2131165538;
    public static final int ic_ride_report = 2131165544;
    public static final int ic_support_blue = 2131165550;
    /**
     * This is the last ic_ field; item_input_background follows 25 higher, at 2131165581.
     */
    public static final int ic_tick = 2131165556;
    public static final int item_input_background = 2131165581;
    /**
     * The 19 mapbox_ fields hold 2131165585 through 2131165603 with no gaps. The material_ fields
     * continue from 2131165604, so the two prefixes share one unbroken run of 26 ids.
     */
    public static final int mapbox_compass_icon = 2131165585;
    public static final int mapbox_info_bg_selector = 2131165586;
    public static final int mapbox_info_icon_default = 2131165587;
    public static final int mapbox_info_icon_selected = 2131165588;
    public static final int mapbox_logo_helmet = 2131165589;
    public static final int mapbox_logo_icon = 2131165590;
    public static final int mapbox_marker_icon_default = 2131165591;
    public static final int mapbox_markerview_icon_default = 2131165592;
    public static final int mapbox_mylocation_bg_shape = 2131165593;
    public static final int mapbox_mylocation_icon_bearing = 2131165594;
    public static final int mapbox_mylocation_icon_default = 2131165595;
    public static final int mapbox_popup_window_transparent = 2131165596;
    public static final int mapbox_rounded_corner = 2131165597;
    public static final int mapbox_user_bearing_icon = 2131165598;
    public static final int mapbox_user_icon = 2131165599;
    public static final int mapbox_user_icon_shadow = 2131165600;
    public static final int mapbox_user_icon_stale = 2131165601;
    public static final int mapbox_user_puck_icon = 2131165602;
    public static final int mapbox_user_stroke_icon = 2131165603;
    public static final int material_ic_calendar_black_24dp = 2131165604;
    public static final int material_ic_clear_black_24dp = 2131165605;
    public static final int material_ic_edit_black_24dp = 2131165606;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165607;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165608;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165609;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165610;
    /**
     * The nine mtrl_ fields run unbroken from 2131165616 to 2131165624, and navigation_empty_icon
     * follows at 2131165625.
     */
    public static final int mtrl_dialog_background = 2131165616;
    public static final int mtrl_dropdown_arrow = 2131165617;
    public static final int mtrl_ic_arrow_drop_down = 2131165618;
    public static final int mtrl_ic_arrow_drop_up = 2131165619;
    public static final int mtrl_ic_cancel = 2131165620;
    public static final int mtrl_ic_error = 2131165621;
    public static final int mtrl_popupmenu_background = 2131165622;
    public static final int mtrl_popupmenu_background_dark = 2131165623;
    public static final int mtrl_tabs_default_indicator = 2131165624;
    public static final int navigation_empty_icon = 2131165625;
    /**
     * notification_bg follows at 2131165634, skipping 2131165633. From there through
     * notify_panel_notification_icon_bg at 2131165644, the eleven ids are consecutive.
     */
    public static final int notification_action_background = 2131165632;
    public static final int notification_bg = 2131165634;
    public static final int notification_bg_low = 2131165635;
    public static final int notification_bg_low_normal = 2131165636;
    public static final int notification_bg_low_pressed = 2131165637;
    public static final int notification_bg_normal = 2131165638;
    public static final int notification_bg_normal_pressed = 2131165639;
    public static final int notification_icon_background = 2131165640;
    public static final int notification_template_icon_bg = 2131165641;
    public static final int notification_template_icon_low_bg = 2131165642;
    public static final int notification_tile_bg = 2131165643;
    public static final int notify_panel_notification_icon_bg = 2131165644;
    public static final int previous_button_background = 2131165654;
    /**
     * The radius_ values are not consecutive: blue is 2131165662, gray 2131165665, the two green
     * fields 2131165666 and 2131165667, and the two white fields 2131165673 and 2131165674.
     */
    public static final int radius_blue_background = 2131165662;
    public static final int radius_gray_background = 2131165665;
    public static final int radius_green_background = 2131165666;
    public static final int radius_green_background_border = 2131165667;
    public static final int radius_white_background = 2131165673;
    public static final int radius_white_background_border = 2131165674;
    /**
     * This field at 2131165689 and the two tooltip_frame_ fields at 2131165692 and 2131165693 keep
     * the same sorted order, with a gap of 3 between them.
     */
    public static final int test_custom_background = 2131165689;
    public static final int tooltip_frame_dark = 2131165692;
    public static final int tooltip_frame_light = 2131165693;
    /**
     * This is the largest value in the class, so every id here lies between 2131165190 and
     * 2131165705 inclusive.
     */
    public static final int white_close = 2131165705;
}
