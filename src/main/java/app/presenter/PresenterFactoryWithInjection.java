/*
 * Dagger factory for ReportPackageNameIssuePresenter. On each get, it builds a new presenter from
 * the single ReportPackageNameIssueUseCase provider and then runs the members injector on it
 * before returning it.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import app.usecase3.ReportPackageNameIssueUseCase;

public final class PresenterFactoryWithInjection implements Factory<ReportPackageNameIssuePresenter> {
    /**
     * Applied to each presenter after its constructor has run.
     */
    public final MembersInjector<ReportPackageNameIssuePresenter> membersInjector;
    public final Provider<ReportPackageNameIssueUseCase> provider;

    public PresenterFactoryWithInjection(MembersInjector<ReportPackageNameIssuePresenter> membersInjector, Provider<ReportPackageNameIssueUseCase> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public ReportPackageNameIssuePresenter get() {
        // One provider call per get; the presenter takes only the use case.
        return MembersInjectors.injectMembers(this.membersInjector, new ReportPackageNameIssuePresenter(this.provider.get()));
    }

    /**
     * Static entry point that only forwards both arguments to the constructor.
     */
    public static Factory<ReportPackageNameIssuePresenter> create(MembersInjector<ReportPackageNameIssuePresenter> membersInjector, Provider<ReportPackageNameIssueUseCase> provider) {
        return new PresenterFactoryWithInjection(membersInjector, provider);
    }
}
