/*
 * Gives a PackageNameIssueController the Provider of a ReportPackageNameIssuePresenter during
 * Dagger member injection: create wraps the provider in a new injector, and injectMembers writes
 * it into the controller's presenterProvider field.
 */
package app.injection2;

import app.presenter.ReportPackageNameIssuePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.PackageNameIssueController;

public final class PackageNameIssueInjector implements MembersInjector<PackageNameIssueController> {
    public final Provider<ReportPackageNameIssuePresenter> presenterProvider;

    public PackageNameIssueInjector(Provider<ReportPackageNameIssuePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PackageNameIssueController> create(Provider<ReportPackageNameIssuePresenter> presenterProvider) {
        return new PackageNameIssueInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PackageNameIssueController packageNameIssue) {
        // A null target is refused with NullPointerException before anything is written.
        if (packageNameIssue == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Storing the provider rather than calling get() leaves the moment of presenter
            // creation to the controller.
            packageNameIssue.presenterProvider = presenterProvider;
        }
    }
}
