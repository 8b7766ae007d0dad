/*
 * A screen with a confirm button that asks the presenter to report a package-name issue, and a
 * second view that simply closes the screen. Through openHelperUrl the presenter can open a help
 * URL, after which the screen pops itself. While loading, the confirm label is cleared, a progress
 * bar shows and the button is disabled; hideLoading reverses all three. Lifecycle hooks drive
 * mvpDelegate in the same order as the NPS screen: initialize after view creation, attach after
 * the base attach, and detach and destroy before the base calls.
 */
package taxi.tap30.driver.ui.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.navigation3.BaseController;

import app.scope3.PackageNameIssueScreenFactory;

import butterknife.BindView;
import butterknife.OnClick;

import app.navigation5.IntentHelper;

import app.subcomponent.PackageNameIssueComponent;

import kotlin.jvm.internal.Intrinsics;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.driver.main.res.R;

import app.injection2.PackageNameIssuePresenterLoader;

import app.presenter.ReportPackageNameIssuePresenter;

import timber.log.Timber;

import driver.ui.HelperView;
import javax.inject.Provider;

public final class PackageNameIssueController extends BaseController<PackageNameIssueComponent> implements HelperView {
    public final int layoutResId = R.layout.controller_package_name_issue;

    public PackageNameIssuePresenterLoader mvpDelegate = new PackageNameIssuePresenterLoader();

    public ReportPackageNameIssuePresenter presenter;

    /**
     * Starts null; onCreateView passes its current value to mvpDelegate.initialize.
     */
    public Provider<ReportPackageNameIssuePresenter> presenterProvider = null;

    @BindView(R.id.framelayout_packageissue_button)
    public FrameLayout confirmButton;
    @BindView(R.id.progressbar_packageissue_loading)
    public MaterialProgressBar progressBar;
    @BindView(R.id.textview_packageissue_confirm)
    public TextView confirmTextView;

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public void injectDependencies(PackageNameIssueComponent packageNameIssueComponent) {
        // Rejects a null component, then hands this controller to the component's injectTo.
        Intrinsics.checkParameterIsNotNull(packageNameIssueComponent, "component");
        packageNameIssueComponent.injectTo(this);
    }

    @Override
    public void onDetach(View view) {
        this.mvpDelegate.detachView();
        super.onDetach(view);
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        this.mvpDelegate.attachView(this);
    }

    @Override
    public void onDestroy() {
        this.mvpDelegate.destroy(this);
        super.onDestroy();
    }

    @Override
    public PackageNameIssueScreenFactory getComponentBuilder() {
        // Builds a new PackageNameIssueScreenFactory from the application context on every call.
        return new PackageNameIssueScreenFactory(getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup);
        this.mvpDelegate.initialize(this, this.presenterProvider);
        return onCreateView;
    }

    @OnClick({2131296811})
    public final void onConfirmClicked() {
        // Throws the Kotlin uninitialized-property exception if no presenter has been set;
        // otherwise asks it to report the issue.
        ReportPackageNameIssuePresenter reportPackageNameIssuePresenter = this.presenter;
        if (reportPackageNameIssuePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        reportPackageNameIssuePresenter.reportPackageNameIssue();
    }

    @OnClick({2131296674})
    public final void onDumbViewClicked() {
        // Closes the screen without reporting anything.
        dismiss();
    }

    public final void dismiss() {
        // Pops this specific controller from the router.
        getRouter().popController(this);
    }

    @Override
    public void openHelperUrl(String str) {
        Intrinsics.checkParameterIsNotNull(str, "helpUrl");
        // dismiss runs only after openUrl returns. If opening throws, the screen stays open and
        // the exception message is only logged at debug level.
        try {
            IntentHelper.openUrl(this, str);
            dismiss();
        } catch (Exception e) {
            Timber.d("Unable to open helper URL in browser...." + e.getMessage(), new Object[0]);
        }
    }

    @Override
    public void showLoading() {
        // Each bound view is checked for null first, so a call after unbinding throws the Kotlin
        // uninitialized-property exception rather than failing later.
        MaterialProgressBar materialProgressBar = this.progressBar;
        if (materialProgressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        materialProgressBar.setVisibility(View.VISIBLE);
        TextView textView = this.confirmTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmTextView");
        }
        // The label is blanked while the spinner shows, and the button is disabled so taps don't
        // reach onConfirmClicked until hideLoading runs.
        textView.setText("");
        FrameLayout frameLayout = this.confirmButton;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
        }
        frameLayout.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        MaterialProgressBar materialProgressBar = this.progressBar;
        if (materialProgressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        materialProgressBar.setVisibility(View.GONE);
        TextView textView = this.confirmTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmTextView");
        }
        // Restores the confirm label from string resources and re-enables the button, undoing each
        // step of showLoading.
        textView.setText(IntentHelper.getString(this, taxi.tap30.api.R.string.confirm));
        FrameLayout frameLayout = this.confirmButton;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
        }
        frameLayout.setEnabled(true);
    }

    public final MaterialProgressBar getProgressBar() {
        // Getters throw instead of returning null; setters reject null through the Kotlin runtime
        // check.
        MaterialProgressBar materialProgressBar = this.progressBar;
        if (materialProgressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        return materialProgressBar;
    }

    public final void setProgressBar(MaterialProgressBar materialProgressBar) {
        Intrinsics.checkParameterIsNotNull(materialProgressBar, "<set-?>");
        this.progressBar = materialProgressBar;
    }

    public final FrameLayout getConfirmButton() {
        FrameLayout frameLayout = this.confirmButton;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
        }
        return frameLayout;
    }

    public final void setConfirmButton(FrameLayout frameLayout) {
        Intrinsics.checkParameterIsNotNull(frameLayout, "<set-?>");
        this.confirmButton = frameLayout;
    }

    public final TextView getConfirmTextView() {
        TextView textView = this.confirmTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmTextView");
        }
        return textView;
    }

    public final void setConfirmTextView(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.confirmTextView = textView;
    }

    public final ReportPackageNameIssuePresenter getPresenter() {
        ReportPackageNameIssuePresenter reportPackageNameIssuePresenter = this.presenter;
        if (reportPackageNameIssuePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return reportPackageNameIssuePresenter;
    }

    public final void setPresenter(ReportPackageNameIssuePresenter reportPackageNameIssuePresenter) {
        Intrinsics.checkParameterIsNotNull(reportPackageNameIssuePresenter, "<set-?>");
        this.presenter = reportPackageNameIssuePresenter;
    }
}
