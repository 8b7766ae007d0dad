/*
 * Dagger factory that produces a new WithdrawUseCase on each get call. The instance is wired with
 * the executor, the post-execution thread, the settlement service and the credit service taken
 * from their providers. The constructor and the static create only store the providers, and every
 * value is fetched inside get.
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

public final class WithdrawUseCaseFactory implements Factory<WithdrawUseCase> {
  public final MembersInjector<WithdrawUseCase> membersInjector;

  public final Provider<UseCaseExecutor> useCaseExecutorProvider;

  public final Provider<PostExecutionThread> postExecutionThreadProvider;

  public final Provider<SettlementService> settlementRepositoryProvider;

  public final Provider<CreditService> creditRepositoryProvider;

  public WithdrawUseCaseFactory(
      MembersInjector<WithdrawUseCase> membersInjector,
      Provider<UseCaseExecutor> useCaseExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SettlementService> settlementRepositoryProvider,
      Provider<CreditService> creditRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.settlementRepositoryProvider = settlementRepositoryProvider;
    this.creditRepositoryProvider = creditRepositoryProvider;
  }

  @Override
  public WithdrawUseCase get() {
    // Settlement comes before credit here, the reverse of RevenueUseCase, to match this
    // constructor's parameter order. The members injector runs on the new instance, and that same
    // instance is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WithdrawUseCase(
            useCaseExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            settlementRepositoryProvider.get(),
            creditRepositoryProvider.get()));
  }

  public static Factory<WithdrawUseCase> create(
      MembersInjector<WithdrawUseCase> membersInjector,
      Provider<UseCaseExecutor> useCaseExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SettlementService> settlementRepositoryProvider,
      Provider<CreditService> creditRepositoryProvider) {
    // No provider is called at this point, so creating the factory fetches nothing. A null
    // provider fails only later, inside get.
    return new WithdrawUseCaseFactory(
        membersInjector,
        useCaseExecutorProvider,
        postExecutionThreadProvider,
        settlementRepositoryProvider,
        creditRepositoryProvider);
  }
}
