/*
 * Dagger factory that creates a RevenueUseCase from four providers. Each get call asks every
 * provider for a value and builds a new use case with them in constructor order. It then runs the
 * members injector on that use case before returning it, so no instance is shared between calls.
 * create is a static shortcut for the constructor.
 */
package settlement.revenue;

import app.drive.data.CreditService;
import app.drive.data.SettlementService;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RevenueUseCaseFactory implements Factory<RevenueUseCase> {
  public final MembersInjector<RevenueUseCase> membersInjector;

  public final Provider<UseCaseExecutor> useCaseExecutorProvider;

  public final Provider<PostExecutionThread> postExecutionThreadProvider;

  public final Provider<CreditService> creditRepositoryProvider;

  public final Provider<SettlementService> settlementRepositoryProvider;

  public RevenueUseCaseFactory(
      MembersInjector<RevenueUseCase> membersInjector,
      Provider<UseCaseExecutor> useCaseExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CreditService> creditRepositoryProvider,
      Provider<SettlementService> settlementRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.creditRepositoryProvider = creditRepositoryProvider;
    this.settlementRepositoryProvider = settlementRepositoryProvider;
  }

  @Override
  public RevenueUseCase get() {
    // MembersInjectors.injectMembers runs field injection on the newly built object and returns
    // that same object, so callers receive a fully injected use case.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RevenueUseCase(
            useCaseExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            creditRepositoryProvider.get(),
            settlementRepositoryProvider.get()));
  }

  /**
   * The arguments are stored as given and none is checked for null here, so a missing provider
   * shows up only when get is called.
   */
  public static Factory<RevenueUseCase> create(
      MembersInjector<RevenueUseCase> membersInjector,
      Provider<UseCaseExecutor> useCaseExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CreditService> creditRepositoryProvider,
      Provider<SettlementService> settlementRepositoryProvider) {
    return new RevenueUseCaseFactory(
        membersInjector,
        useCaseExecutorProvider,
        postExecutionThreadProvider,
        creditRepositoryProvider,
        settlementRepositoryProvider);
  }
}
