package app.presenter;

import core.mvp.BasePresenter;
import driver.ui.BackNavigationView;

public final class ApproveButtonPresenter extends BasePresenter<BackNavigationView> {
    public final void onApproveButtonClicked() {
        defer(NavigateBackAction.INSTANCE);
    }
}
