/*
 * Connects a SettlementConfigScreen to its layout. The constructor fills the screen's view fields
 * with required, type-checked lookups from source and attaches debounced click listeners to four
 * views. Two of those views, the enter-bank-info and edit-bank-info sections, both call
 * onEditIbanClicked, so the handler cannot tell which section was tapped. The back and guide views
 * are click-only and have no screen fields. unbind nulls every field on the screen and detaches
 * the four listeners; it can run once per binding.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.driver.resources.generated.R;

import taxi.tap30.driver.core.ui.widget.tooltip.TooltipView;

public final class SettlementConfigScreen_ViewBinding implements Unbinder {
  public SettlementConfigScreen target;

  public View enterBankingInfoClickView;

  public View editBankInfoClickView;

  public View backClickView;

  public View guideClickView;

  @UiThread
  public SettlementConfigScreen_ViewBinding(final SettlementConfigScreen target, View source) {
    this.target = target;

    target.pageTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_settlement_pagetitle, "field 'pageTitleTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_settlement_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_settlement_desc, "field 'descriptionTextView'", TextView.class);
    target.bankingInfoSection = Utils.findRequiredViewAsType(source, R.id.constraintlayout_settlment_bankinfo, "field 'bankingInfoSection'", ConstraintLayout.class);
    View view;
    // Found once as a View, then cast to LinearLayout for the field and reused for the listener. A
    // view with this id that is not a LinearLayout makes castView throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.linearlayout_settlement_enterbankinfo, "field 'enterBankingInfoSection' and method 'onEditIbanClicked'");
    target.enterBankingInfoSection = Utils.castView(view, R.id.linearlayout_settlement_enterbankinfo, "field 'enterBankingInfoSection'", LinearLayout.class);
    enterBankingInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditIbanClicked();
      }
    });
    target.noticeSection = Utils.findRequiredViewAsType(source, R.id.constraintlayout_settlment_noticeinfo, "field 'noticeSection'", ConstraintLayout.class);
    target.settlementModeSelectorSection = Utils.findRequiredViewAsType(source, R.id.constraintlayout_settlment_modeselector, "field 'settlementModeSelectorSection'", ConstraintLayout.class);
    target.supportedBanksRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_settlement_banks, "field 'supportedBanksRecyclerView'", RecyclerView.class);
    target.bankLogoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_settlement_banklogo, "field 'bankLogoImageView'", ImageView.class);
    target.bankNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_settlement_bankname, "field 'bankNameTextView'", TextView.class);
    target.shebaNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_settlement_shebanumber, "field 'shebaNumberTextView'", TextView.class);
    target.accountOwnerTextView = Utils.findRequiredViewAsType(source, R.id.textview_settlement_accountowner, "field 'accountOwnerTextView'", TextView.class);
    // No listener is attached to the radio buttons or their group here; the binding only stores
    // the references.
    target.dailyRadioButton = Utils.findRequiredViewAsType(source, R.id.radiobutton_settlement_daily, "field 'dailyRadioButton'", RadioButton.class);
    target.onDemandRadioButton = Utils.findRequiredViewAsType(source, R.id.radiobutton_settlement_ondemand, "field 'onDemandRadioButton'", RadioButton.class);
    target.settlementTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_settlement_type, "field 'settlementTypeRadioGroup'", RadioGroup.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.linearlayout_settlement_root, "field 'root'", LinearLayout.class);
    target.updatingIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_settlement_updating, "field 'updatingIconImageView'", ImageView.class);
    // Uses the same handler as the enter-bank-info section, so both sections lead to
    // onEditIbanClicked.
    view = Utils.findRequiredView(source, R.id.linearlayout_settlement_editbankinfo, "field 'editBankInfoSection' and method 'onEditIbanClicked'");
    target.editBankInfoSection = Utils.castView(view, R.id.linearlayout_settlement_editbankinfo, "field 'editBankInfoSection'", LinearLayout.class);
    editBankInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditIbanClicked();
      }
    });
    target.enterIbanTextView = Utils.findRequiredViewAsType(source, R.id.textview_settlement_enteriban, "field 'enterIbanTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", MaterialProgressBar.class);
    // tooltipView must be a TooltipView. A different class under this id fails the type check when
    // binding.
    target.tooltipView = Utils.findRequiredViewAsType(source, R.id.settlementConfigTutorialTooltipView, "field 'tooltipView'", TooltipView.class);
    // Back and guide are click-only bindings. Their views are held only in backClickView and
    // guideClickView, for later listener removal.
    view = Utils.findRequiredView(source, R.id.imageview_settlement_back, "method 'onBackClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_settlement_guidesection, "method 'onGuideClicked'");
    guideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGuideClicked();
      }
    });
  }

  /**
   * Resets the 21 screen fields and removes the four listeners.
   */
  @Override
  public void unbind() {
    SettlementConfigScreen target = this.target;
    // Throws on a second call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleTextView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.bankingInfoSection = null;
    target.enterBankingInfoSection = null;
    target.noticeSection = null;
    target.settlementModeSelectorSection = null;
    target.supportedBanksRecyclerView = null;
    target.bankLogoImageView = null;
    target.bankNameTextView = null;
    target.shebaNumberTextView = null;
    target.accountOwnerTextView = null;
    target.dailyRadioButton = null;
    target.onDemandRadioButton = null;
    target.settlementTypeRadioGroup = null;
    target.root = null;
    target.updatingIconImageView = null;
    target.editBankInfoSection = null;
    target.enterIbanTextView = null;
    target.progressBar = null;
    target.tooltipView = null;

    // The listener fields are dereferenced without null checks. A constructor that completes sets
    // all four.
    enterBankingInfoClickView.setOnClickListener(null);
    enterBankingInfoClickView = null;
    editBankInfoClickView.setOnClickListener(null);
    editBankInfoClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    guideClickView.setOnClickListener(null);
    guideClickView = null;
  }
}
