/*
 * Binds eighteen ReferralScreen view fields by ID and attaches debounced click handlers to the
 * phone field and the send button. Those two views are held here as well as on the target, so
 * unbind can remove the listeners after nulling the target fields. Several fields are bound as
 * plain View without a type check, while typed fields throw if the layout's view has a different
 * class. A second unbind throws.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import driver.app.res.generated.R;

public final class ReferralScreen_ViewBinding implements Unbinder {
    public ReferralScreen target;

    /**
     * Same views as target.phoneEditText and target.buttonReferralSend, kept separately so unbind
     * can clear their listeners.
     */
    public View phoneEditTextClickView;
    public View sendButtonClickView;

    @UiThread
    public ReferralScreen_ViewBinding(ReferralScreen target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout_referral_root, "field 'root'", ViewGroup.class);
        target.referredUsersRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_referral_referees, "field 'referredUsersRecyclerView'", RecyclerView.class);
        target.referralNestedScroll = Utils.findRequiredViewAsType(source, R.id.referral_nested_scroll, "field 'referralNestedScroll'", NestedScrollView.class);
        target.referralRewardTextView = Utils.findRequiredViewAsType(source, R.id.textview_referral_reward, "field 'referralRewardTextView'", TextView.class);
        target.referralPromotionalTitle = Utils.findRequiredViewAsType(source, R.id.referral_promotional_title, "field 'referralPromotionalTitle'", TextView.class);
        target.referralPromotionalDescription = Utils.findRequiredViewAsType(source, R.id.referral_promotional_description, "field 'referralPromotionalDescription'", TextView.class);
        target.rewardLabel = Utils.findRequiredViewAsType(source, R.id.textview_referral_rewardlabel, "field 'rewardLabel'", TextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_referral, "field 'progressbar'", ProgressBar.class);
        // Bound with findRequiredView, so any view class is accepted for this field.
        target.retryReferral = Utils.findRequiredView(source, R.id.retry_referral, "field 'retryReferral'");
        // One lookup serves both the field and the click handler: castView checks that it is an
        // EditText, and the same view then gets the listener.
        phoneEditTextClickView = Utils.findRequiredView(source, R.id.edittext_referral_phone, "field 'phoneEditText' and method 'onPhoneEditTextClicked'");
        target.phoneEditText = Utils.castView(phoneEditTextClickView, R.id.edittext_referral_phone, "field 'phoneEditText'", EditText.class);
        // Debouncing drops repeat taps until the main thread re-enables clicks, so
        // onPhoneEditTextClicked runs once per burst.
        phoneEditTextClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInvoked) {
                target.onPhoneEditTextClicked();
            }
        });
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_referral_name, "field 'nameEditText'", EditText.class);
        target.referralNoReferees = Utils.findRequiredView(source, R.id.referral_no_referees, "field 'referralNoReferees'");
        target.referralEntriesCard = Utils.findRequiredView(source, R.id.referral_entries_card, "field 'referralEntriesCard'");
        target.referralBackground = Utils.findRequiredView(source, R.id.referral_background, "field 'referralBackground'");
        target.referralRewardCard = Utils.findRequiredView(source, R.id.referral_reward_card, "field 'referralRewardCard'");
        target.referralYourReferredDrivers = Utils.findRequiredView(source, R.id.referral_your_referred_drivers, "field 'referralYourReferredDrivers'");
        target.progressbarReferralSubmission = Utils.findRequiredView(source, R.id.progressbar_referral_submission, "field 'progressbarReferralSubmission'");
        // Same pattern as the phone field: the send view must be a Button, and its click calls
        // onSendButtonClicked through a debounced listener.
        sendButtonClickView = Utils.findRequiredView(source, R.id.button_referral_send, "field 'buttonReferralSend' and method 'onSendButtonClicked'");
        target.buttonReferralSend = Utils.castView(sendButtonClickView, R.id.button_referral_send, "field 'buttonReferralSend'", Button.class);
        sendButtonClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInvoked) {
                // Uses the captured constructor target, so this works until unbind removes the
                // listener.
                target.onSendButtonClicked();
            }
        });

    }

    @Override
    public void unbind() {
        ReferralScreen target = this.target;
        // Clearing this.target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.referredUsersRecyclerView = null;
        target.referralNestedScroll = null;
        target.referralRewardTextView = null;
        target.referralPromotionalTitle = null;
        target.referralPromotionalDescription = null;
        target.rewardLabel = null;
        target.progressbar = null;
        target.retryReferral = null;
        target.phoneEditText = null;
        target.nameEditText = null;
        target.referralNoReferees = null;
        target.referralEntriesCard = null;
        target.referralBackground = null;
        target.referralRewardCard = null;
        target.referralYourReferredDrivers = null;
        target.progressbarReferralSubmission = null;
        target.buttonReferralSend = null;

        // Listeners are cleared before the held references are dropped, so neither view keeps
        // calling into the unbound screen.
        phoneEditTextClickView.setOnClickListener(null);
        phoneEditTextClickView = null;
        sendButtonClickView.setOnClickListener(null);
        sendButtonClickView = null;

    }
}
