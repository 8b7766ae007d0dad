/*
 * Fills a screen of driver profile rows (phone number, first name, last name, SSN, email) and also
 * drives a loading spinner and a top snackbar for messages. The seven view fields are filled by
 * ProfileInfoController_ViewBinding. Dependencies arrive through the ProfileInfoComponent that
 * getComponentBuilder creates and injectDependencies applies. The lifecycle overrides hand the
 * controller to viewPresenterHelper in a fixed order: initialize on view creation, attach and
 * detach around super, destroy before super. The ProfileMessageView callbacks read the bound views
 * and share the single snackBar field with dispose.
 */
package taxi.tap30.driver.ui.controller;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.injection2.ProfileInfoLoaderBinder;
import app.navigation3.BaseController;
import app.presenter.DriverProfilePresenter;
import app.scope2.ScopedComponent;
import app.scope3.ProfileInfoBuilder;

import butterknife.BindView;

import driver.ui.ProfileMessageView;

import app.subcomponent.ProfileInfoComponent;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import driver.app.res.generated.R;

import taxi.tap30.driver.core.entity.Profile;
import taxi.tap30.driver.ui.widget.ProfileInfoItem;
import taxi.tap30.ui.snackbar.TopSnackBar;
import taxi.tap30.ui.snackbar.TopSnackBarBuilder;

import javax.inject.Provider;

public final class ProfileInfoController extends BaseController<ProfileInfoComponent> implements ProfileMessageView {

    /**
     * Each bound field is null until the view binding runs and again after unbind, so the layout
     * must contain every one of these IDs.
     */
    @BindView(R.id.profileinfoitem_profileinfo_firstname)
    public ProfileInfoItem firstNameProfileInfoItem;

    @BindView(R.id.profileinfoitem_profileinfo_lastname)
    public ProfileInfoItem lastNameProfileInfoItem;

    @BindView(R.id.profileinfoitem_profileinfo_ssn)
    public ProfileInfoItem ssnProfileInfoItem;

    @BindView(R.id.profileinfoitem_profileinfo_mail)
    public ProfileInfoItem mailProfileInfoItem;

    @BindView(R.id.profileinfoitem_profileinfo_number)
    public ProfileInfoItem numberProfileInfoItem;

    @BindView(R.id.relativelayout_profileinfo_root)
    public RelativeLayout rootLayout;

    @BindView(R.id.progressbar_profileinfo_loading)
    public MaterialProgressBar progressbar;

    // Ties the presenter to this controller's view lifecycle
    public ProfileInfoLoaderBinder viewPresenterHelper = new ProfileInfoLoaderBinder();

    /**
     * Handed out by getLayoutId and never changed, because the field is final.
     */
    public final int layoutResId = R.layout.controller_profileinfo;
    /**
     * Starts null, and getPresenter throws instead of returning null while it is unset.
     */
    public DriverProfilePresenter presenter;

    /**
     * Holds the one snackbar this controller tracks; showMessage replaces it each time and dispose
     * dismisses it.
     */
    public TopSnackBar snackBar;

    /**
     * Starts null; onCreateView passes whatever it holds at that moment to
     * viewPresenterHelper.initialize.
     */
    public Provider<DriverProfilePresenter> presenterProvider = null;

    @Override
    public void dispose() {
        // Dismisses any snackbar still showing before the base class disposes, so a message does
        // not outlive the controller.
        if (snackBar != null) {
            snackBar.dismiss();
        }
        super.dispose();
    }

    @Override
    public ScopedComponent<ProfileInfoComponent, ?> getComponentBuilder() {
        // Builds the component from the application context rather than an activity context.
        return new ProfileInfoBuilder(getApplicationContext());
    }


    @Override
    public void injectDependencies(ProfileInfoComponent component) {
        // Throws at once on a null component instead of failing inside injectTo.
        Intrinsics.checkParameterIsNotNull(component, "component");
        component.injectTo(this);
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    /**
     * Like every getter here, this throws UninitializedPropertyAccessException when the field is
     * null, that is, before binding or after unbind.
     */
    public final ProfileInfoItem getFirstNameProfileInfoItem() {
        ProfileInfoItem profileInfoItem = this.firstNameProfileInfoItem;
        if (profileInfoItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firstNameProfileInfoItem");
        }
        return profileInfoItem;
    }

    public final void setFirstNameProfileInfoItem(ProfileInfoItem firstNameProfileInfoItem) {
        // Like every setter here, this rejects null, so a field can only become null through
        // unbind.
        Intrinsics.checkParameterIsNotNull(firstNameProfileInfoItem, "<set-?>");
        this.firstNameProfileInfoItem = firstNameProfileInfoItem;
    }

    public final ProfileInfoItem getLastNameProfileInfoItem() {
        ProfileInfoItem profileInfoItem = this.lastNameProfileInfoItem;
        if (profileInfoItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastNameProfileInfoItem");
        }
        return profileInfoItem;
    }

    public final void setLastNameProfileInfoItem(ProfileInfoItem lastNameProfileInfoItem) {
        Intrinsics.checkParameterIsNotNull(lastNameProfileInfoItem, "<set-?>");
        this.lastNameProfileInfoItem = lastNameProfileInfoItem;
    }

    public final ProfileInfoItem getSsnProfileInfoItem() {
        ProfileInfoItem profileInfoItem = this.ssnProfileInfoItem;
        if (profileInfoItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ssnProfileInfoItem");
        }
        return profileInfoItem;
    }

    public final void setSsnProfileInfoItem(ProfileInfoItem ssnProfileInfoItem) {
        Intrinsics.checkParameterIsNotNull(ssnProfileInfoItem, "<set-?>");
        this.ssnProfileInfoItem = ssnProfileInfoItem;
    }

    public final ProfileInfoItem getMailProfileInfoItem() {
        ProfileInfoItem profileInfoItem = this.mailProfileInfoItem;
        if (profileInfoItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mailProfileInfoItem");
        }
        return profileInfoItem;
    }

    public final void setMailProfileInfoItem(ProfileInfoItem mailProfileInfoItem) {
        Intrinsics.checkParameterIsNotNull(mailProfileInfoItem, "<set-?>");
        this.mailProfileInfoItem = mailProfileInfoItem;
    }

    public final ProfileInfoItem getNumberProfileInfoItem() {
        ProfileInfoItem profileInfoItem = this.numberProfileInfoItem;
        if (profileInfoItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberProfileInfoItem");
        }
        return profileInfoItem;
    }

    public final void setNumberProfileInfoItem(ProfileInfoItem numberProfileInfoItem) {
        Intrinsics.checkParameterIsNotNull(numberProfileInfoItem, "<set-?>");
        this.numberProfileInfoItem = numberProfileInfoItem;
    }

    public final RelativeLayout getRootLayout() {
        RelativeLayout relativeLayout = this.rootLayout;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
        }
        return relativeLayout;
    }

    public final void setRootLayout(RelativeLayout rootLayout) {
        Intrinsics.checkParameterIsNotNull(rootLayout, "<set-?>");
        this.rootLayout = rootLayout;
    }

    public final MaterialProgressBar getProgressbar() {
        MaterialProgressBar materialProgressBar = this.progressbar;
        if (materialProgressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
        }
        return materialProgressBar;
    }

    public final void setProgressbar(MaterialProgressBar progressbar) {
        Intrinsics.checkParameterIsNotNull(progressbar, "<set-?>");
        this.progressbar = progressbar;
    }

    public final DriverProfilePresenter getPresenter() {
        DriverProfilePresenter driverProfilePresenter = this.presenter;
        if (driverProfilePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return driverProfilePresenter;
    }

    public final void setPresenter(DriverProfilePresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    public void showDriverInfo(Profile driverPersonalInfo) {
        // Throws on a null profile before any row is touched.
        Intrinsics.checkParameterIsNotNull(driverPersonalInfo, "driverPersonalInfo");

        // Rows are filled in a fixed order: number, first name, last name, SSN, email. If one row
        // is unbound, the throw leaves the earlier rows updated; for example, with
        // ssnProfileInfoItem null, the phone and both names show while SSN and email keep their
        // old text.
        ProfileInfoItem item = this.numberProfileInfoItem;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberProfileInfoItem");
        }
        item.getValueTextView().setText(driverPersonalInfo.getPhoneNumber());


        item = this.firstNameProfileInfoItem;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firstNameProfileInfoItem");
        }
        item.getValueTextView().setText(driverPersonalInfo.getFirstName());


        item = this.lastNameProfileInfoItem;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastNameProfileInfoItem");
        }
        item.getValueTextView().setText(driverPersonalInfo.getLastName());


        item = this.ssnProfileInfoItem;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ssnProfileInfoItem");
        }
        item.getValueTextView().setText(driverPersonalInfo.getSsn());


        item = this.mailProfileInfoItem;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mailProfileInfoItem");
        }
        item.getValueTextView().setText(driverPersonalInfo.getEmail());
    }


    @Override
    public void showLoading() {
        ProgressBar progressBar = this.progressbar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
        }
        // VISIBLE shows the spinner; hideLoading's GONE also removes its layout space.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        ProgressBar progressBar = this.progressbar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressbar");
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");

        // Dismisses the previous snackbar first so that at most one message is shown at a time.
        if (snackBar != null) {
            snackBar.dismiss();
        }
        RelativeLayout relativeLayout = this.rootLayout;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
        }
        // Anchors the new snackbar to rootLayout; this throws if the view is not bound.
        snackBar = new TopSnackBarBuilder(relativeLayout, message).build();

        // Guards against the builder returning null.
        if (snackBar != null) {
            snackBar.show();
        }
    }

    @Override
    public void hideMessage() {
        // The dismissed snackbar stays referenced, so a later dispose dismisses it again.
        if (snackBar != null) {
            snackBar.dismiss();
        }
    }


    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        // Attaches after super.onAttach, and onDetach detaches before super.onDetach, so the
        // helper only holds this view while it is attached.
        viewPresenterHelper.attachView(this);
    }

    @Override
    public void onDetach(View view) {
        viewPresenterHelper.detachView();
        super.onDetach(view);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // Runs after the base class creates the view, so the helper gets the provider only once a
        // view exists.
        viewPresenterHelper.initialize(this, presenterProvider);
        return view;
    }


    @Override
    public void onDestroy() {
        // Tears down the helper before the base class destroys the controller.
        viewPresenterHelper.destroy(this);
        super.onDestroy();
    }


}
