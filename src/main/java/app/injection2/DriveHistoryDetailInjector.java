/*
 * Gives a DriveHistoryDetailController the Provider of its DriveHistoryDetailPresenter during
 * Dagger member injection: create wraps the provider in a new injector, and injectMembers writes
 * it into the controller's presenterComponent field.
 */
package app.injection2;

import app.presenter.DriveHistoryDetailPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.DriveHistoryDetailController;

public final class DriveHistoryDetailInjector implements MembersInjector<DriveHistoryDetailController> {
    public final Provider<DriveHistoryDetailPresenter> presenterProvider;

    public DriveHistoryDetailInjector(Provider<DriveHistoryDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DriveHistoryDetailController> create(Provider<DriveHistoryDetailPresenter> presenterProvider) {
        return new DriveHistoryDetailInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DriveHistoryDetailController driveHistoryDetail) {
        // A null controller throws NullPointerException, so nothing is assigned.
        if (driveHistoryDetail == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is assigned as is and no presenter is requested here, so calling get()
            // is left to the controller.
            driveHistoryDetail.presenterComponent = presenterProvider;
        }
    }
}
