/*
 * Supplies SettlementPresenter objects to Dagger. Rather than a single use case, the presenter is
 * given a UseCaseExecutor, a PostExecutionThread, a SettlementService and a ThrowableParser, each
 * taken from its own provider on every get(). The new presenter is then passed through the members
 * injector, which fills in injected members and returns the same instance. create() forwards all
 * five arguments to the constructor.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import app.drive.data.SettlementService;
import core.errors.ThrowableParser;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

public final class SettlementPresenterFactory implements Factory<SettlementPresenter> {
  public final MembersInjector<SettlementPresenter> membersInjector;

  /**
   * Source of the UseCaseExecutor given to the presenter as its first constructor argument.
   */
  public final Provider<UseCaseExecutor> useCaseExecutorProvider;

  /**
   * Source of the PostExecutionThread passed second, alongside the executor.
   */
  public final Provider<PostExecutionThread> postExecutionThreadProvider;

  public final Provider<SettlementService> settlementServiceProvider;

  public final Provider<ThrowableParser> errorParserProvider;

  public SettlementPresenterFactory(
      MembersInjector<SettlementPresenter> membersInjector,
      Provider<UseCaseExecutor> useCaseExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SettlementService> settlementServiceProvider,
      Provider<ThrowableParser> errorParserProvider) {
    this.membersInjector = membersInjector;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.settlementServiceProvider = settlementServiceProvider;
    this.errorParserProvider = errorParserProvider;
  }

  @Override
  public SettlementPresenter get() {
    // Constructor arguments go in the presenter's order: executor, post-execution thread, service,
    // then parser; members injection runs on the built object afterwards.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettlementPresenter(
            useCaseExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            settlementServiceProvider.get(),
            errorParserProvider.get()));
  }

  public static Factory<SettlementPresenter> create(
      MembersInjector<SettlementPresenter> membersInjector,
      Provider<UseCaseExecutor> useCaseExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SettlementService> settlementServiceProvider,
      Provider<ThrowableParser> errorParserProvider) {
    return new SettlementPresenterFactory(
        membersInjector,
        useCaseExecutorProvider,
        postExecutionThreadProvider,
        settlementServiceProvider,
        errorParserProvider);
  }
}
