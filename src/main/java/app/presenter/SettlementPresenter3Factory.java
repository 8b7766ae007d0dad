/*
 * Dagger factory for SettlementPresenter3. It keeps a members injector and five providers: a
 * use-case executor, a post-execution thread, a settlement service, a throwable parser and a
 * revenue use case. Each get() call asks every provider once, in p0 to p4 order, and constructs a
 * new presenter with those values in the same order. It returns the presenter after members
 * injection has run on it.
 */
package app.presenter;

import core.errors.ThrowableParser;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;
import settlement.revenue.RevenueUseCase;
import app.drive.data.SettlementService;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

public final class SettlementPresenter3Factory implements Factory<SettlementPresenter3> {
    public final MembersInjector<SettlementPresenter3> membersInjector;
    /**
     * Provider numbering follows this constructor's parameter order, not AppUpdateFactory's: here
     * SettlementService is p2 and RevenueUseCase is p4.
     */
    public final Provider<UseCaseExecutor> p0Provider;
    public final Provider<PostExecutionThread> p1Provider;
    public final Provider<SettlementService> p2Provider;
    public final Provider<ThrowableParser> p3Provider;
    public final Provider<RevenueUseCase> p4Provider;

    public static Factory<SettlementPresenter3> create(MembersInjector<SettlementPresenter3> membersInjector, Provider<UseCaseExecutor> p0Provider, Provider<PostExecutionThread> p1Provider, Provider<SettlementService> p2Provider, Provider<ThrowableParser> p3Provider, Provider<RevenueUseCase> p4Provider) {
        return new SettlementPresenter3Factory(membersInjector, p0Provider, p1Provider, p2Provider, p3Provider, p4Provider);
    }

    public SettlementPresenter3Factory(MembersInjector<SettlementPresenter3> membersInjector, Provider<UseCaseExecutor> p0Provider, Provider<PostExecutionThread> p1Provider, Provider<SettlementService> p2Provider, Provider<ThrowableParser> p3Provider, Provider<RevenueUseCase> p4Provider) {
        this.membersInjector = membersInjector;
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
        this.p4Provider = p4Provider;
    }

    @Override
    public SettlementPresenter3 get() {
        // No instance is kept between calls, so each call yields a distinct presenter.
        return MembersInjectors.injectMembers(this.membersInjector, new SettlementPresenter3(this.p0Provider.get(), this.p1Provider.get(), this.p2Provider.get(), this.p3Provider.get(), this.p4Provider.get()));
    }
}
