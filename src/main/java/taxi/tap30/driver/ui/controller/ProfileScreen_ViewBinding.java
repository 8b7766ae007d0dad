/*
 * Binds seventeen ProfileScreen view fields by ID and wires the disconnect button to
 * onLogoutClicked. The button's view is kept here rather than on the target, so unbind can remove
 * its listener after the target fields are cleared. A second unbind throws.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import driver.app.res.generated.R;

import taxi.tap30.driver.ui.widget.CarPlateView;
import taxi.tap30.driver.ui.widget.CardItemView;

public final class ProfileScreen_ViewBinding implements Unbinder {
    public ProfileScreen target;

    /**
     * Only reference to the disconnect button; without it unbind could not detach the click
     * listener.
     */
    public View logoutClickView;

    @UiThread
    public ProfileScreen_ViewBinding(ProfileScreen target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_profile_root, "field 'rootLayout'", ViewGroup.class);
        target.driverNpsLayout = Utils.findRequiredViewAsType(source, R.id.carditemview_driver_nps, "field 'driverNpsLayout'", CardItemView.class);
        target.driverAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_profile_driverpicture, "field 'driverAvatar'", ImageView.class);
        target.profileInfoLayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout_profile_info, "field 'profileInfoLayout'", ConstraintLayout.class);
        target.callSupportCardItemView = Utils.findRequiredViewAsType(source, R.id.carditemview_profile_support, "field 'callSupportCardItemView'", CardItemView.class);
        target.openTelegramCardItemView = Utils.findRequiredViewAsType(source, R.id.carditemview_profile_telegram, "field 'openTelegramCardItemView'", CardItemView.class);
        target.tripsHistoryCardItemView = Utils.findRequiredViewAsType(source, R.id.carditemview_profile_tripshistory, "field 'tripsHistoryCardItemView'", CardItemView.class);
        target.settingsCardItemView = Utils.findRequiredViewAsType(source, R.id.carditemview_profile_settings, "field 'settingsCardItemView'", CardItemView.class);
        target.tutorialCardItemView = Utils.findRequiredViewAsType(source, R.id.carditemview_profile_tutorial, "field 'tutorialCardItemView'", CardItemView.class);
        target.loyaltyCardItemView = Utils.findRequiredViewAsType(source, R.id.carditemview_profile_loyalty, "field 'loyaltyCardItemView'", CardItemView.class);
        target.packageNameIssueCardItemView = Utils.findRequiredViewAsType(source, R.id.carditemview_profile_packagename, "field 'packageNameIssueCardItemView'", CardItemView.class);
        target.driverNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_profile_drivername, "field 'driverNameTextView'", TextView.class);
        target.driverPhonenumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_profile_driverphonenumber, "field 'driverPhonenumberTextView'", TextView.class);
        target.carNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_profile_carInfo, "field 'carNameTextView'", TextView.class);
        target.carPlateView = Utils.findRequiredViewAsType(source, R.id.carplateview_profile_plate, "field 'carPlateView'", CarPlateView.class);
        target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.textview_profile_appversion, "field 'appVersionTextView'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_profile_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Bound as a plain View, because only the click is needed and no target field receives it.
        logoutClickView = Utils.findRequiredView(source, R.id.buttonview_profile_disconnect, "method 'onLogoutClicked'");
        // The debouncing listener drops rapid repeat clicks until the main thread re-enables it,
        // so one tap cannot call onLogoutClicked twice.
        logoutClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickInvoked) {
                // Calls the constructor's target parameter, not this.target, so the callback keeps
                // working until unbind removes the listener.
                target.onLogoutClicked();
            }
        });

    }

    @Override
    public void unbind() {
        ProfileScreen target = this.target;
        // Clearing this.target first makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.driverNpsLayout = null;
        target.driverAvatar = null;
        target.profileInfoLayout = null;
        target.callSupportCardItemView = null;
        target.openTelegramCardItemView = null;
        target.tripsHistoryCardItemView = null;
        target.settingsCardItemView = null;
        target.tutorialCardItemView = null;
        target.loyaltyCardItemView = null;
        target.packageNameIssueCardItemView = null;
        target.driverNameTextView = null;
        target.driverPhonenumberTextView = null;
        target.carNameTextView = null;
        target.carPlateView = null;
        target.appVersionTextView = null;
        target.swipeRefreshLayout = null;

        // Removes the listener before dropping the reference, so the button no longer calls into
        // the unbound screen.
        logoutClickView.setOnClickListener(null);
        logoutClickView = null;

    }
}
