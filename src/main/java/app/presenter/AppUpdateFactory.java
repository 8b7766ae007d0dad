/*
 * Builds SettlementPresenter2 instances for Dagger. It holds one members injector and eight
 * providers. Each get() call asks every provider for a value and passes the eight values to the
 * SettlementPresenter2 constructor in p0 to p7 order. It then runs members injection on the new
 * object before returning it. create only wraps the public constructor, so either can be used. The
 * factory keeps no instance between calls, so whether a dependency is shared depends only on the
 * providers it was given.
 */
package app.presenter;

import credit.usecases.GetUserCreditUseCase;
import core.errors.ThrowableParser;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import app.usecase3.GetEnabledFeaturesUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;
import settlement.revenue.RevenueUseCase;
import settlement.revenue.WithdrawUseCase;
import app.drive.data.SettlementService;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

public final class AppUpdateFactory implements Factory<SettlementPresenter2> {
    /**
     * Runs after the constructor has finished, so any fields it injects are set only once
     * construction is complete.
     */
    public final MembersInjector<SettlementPresenter2> membersInjector;
    public final Provider<UseCaseExecutor> p0Provider;
    public final Provider<PostExecutionThread> p1Provider;
    public final Provider<RevenueUseCase> p2Provider;
    public final Provider<SettlementService> p3Provider;
    public final Provider<WithdrawUseCase> p4Provider;
    public final Provider<ThrowableParser> p5Provider;
    public final Provider<GetEnabledFeaturesUseCase> p6Provider;
    public final Provider<GetUserCreditUseCase> p7Provider;

    public static Factory<SettlementPresenter2> create(MembersInjector<SettlementPresenter2> membersInjector, Provider<UseCaseExecutor> p0Provider, Provider<PostExecutionThread> p1Provider, Provider<RevenueUseCase> p2Provider, Provider<SettlementService> p3Provider, Provider<WithdrawUseCase> p4Provider, Provider<ThrowableParser> p5Provider, Provider<GetEnabledFeaturesUseCase> p6Provider, Provider<GetUserCreditUseCase> p7Provider) {
        return new AppUpdateFactory(membersInjector, p0Provider, p1Provider, p2Provider, p3Provider, p4Provider, p5Provider, p6Provider, p7Provider);
    }

    public AppUpdateFactory(MembersInjector<SettlementPresenter2> membersInjector, Provider<UseCaseExecutor> p0Provider, Provider<PostExecutionThread> p1Provider, Provider<RevenueUseCase> p2Provider, Provider<SettlementService> p3Provider, Provider<WithdrawUseCase> p4Provider, Provider<ThrowableParser> p5Provider, Provider<GetEnabledFeaturesUseCase> p6Provider, Provider<GetUserCreditUseCase> p7Provider) {
        this.membersInjector = membersInjector;
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
        this.p4Provider = p4Provider;
        this.p5Provider = p5Provider;
        this.p6Provider = p6Provider;
        this.p7Provider = p7Provider;
    }

    @Override
    public SettlementPresenter2 get() {
        MembersInjector<SettlementPresenter2> membersInjector = this.membersInjector;
        // Providers are read in p0 to p7 order. These four are read into locals and the remaining
        // four are read inline as constructor arguments, which Java also evaluates left to right.
        UseCaseExecutor useCaseExecutor = this.p0Provider.get();
        PostExecutionThread postExecutionThread = this.p1Provider.get();
        RevenueUseCase revenueUseCase = this.p2Provider.get();
        SettlementService settlementService = this.p3Provider.get();
        // MembersInjectors.injectMembers hands the new presenter to membersInjector and returns
        // that same instance.
        return MembersInjectors.injectMembers(membersInjector, new SettlementPresenter2(useCaseExecutor, postExecutionThread, revenueUseCase, settlementService, this.p4Provider.get(), this.p5Provider.get(), this.p6Provider.get(), this.p7Provider.get()));
    }
}
