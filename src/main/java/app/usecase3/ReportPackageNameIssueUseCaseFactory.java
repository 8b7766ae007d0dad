/*
 * Dagger factory for ReportPackageNameIssueUseCase. It stores three providers and a
 * MembersInjector. Each get() call builds a new use case from fresh provider values, then injects
 * its members. create builds the factory from the same arguments.
 */
package app.usecase3;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.drive.data.AppStateRepository;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

public final class ReportPackageNameIssueUseCaseFactory
        implements Factory<ReportPackageNameIssueUseCase> {
  /**
   * Runs on each new instance after construction, before get() returns it.
   */
  public final MembersInjector<ReportPackageNameIssueUseCase>
      membersInjector;

  public final Provider<UseCaseExecutor> useCaseExecutorProvider;

  public final Provider<PostExecutionThread> postExecutionThreadProvider;

  public final Provider<AppStateRepository> appRepositoryProvider;

  /**
   * Only keeps references to the providers; nothing is resolved until get() is called.
   */
  public ReportPackageNameIssueUseCaseFactory(
      MembersInjector<ReportPackageNameIssueUseCase> membersInjector,
      Provider<UseCaseExecutor> useCaseExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AppStateRepository> appRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public ReportPackageNameIssueUseCase get() {
    // A new instance is created on every call, with the providers asked in constructor-argument
    // order, so no use case is shared between callers through this factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReportPackageNameIssueUseCase(
            useCaseExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            appRepositoryProvider.get()));
  }

  /**
   * A static shortcut that passes its arguments to the constructor unchanged.
   */
  public static Factory<ReportPackageNameIssueUseCase> create(
      MembersInjector<ReportPackageNameIssueUseCase> membersInjector,
      Provider<UseCaseExecutor> useCaseExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AppStateRepository> appRepositoryProvider) {
    return new ReportPackageNameIssueUseCaseFactory(
        membersInjector,
        useCaseExecutorProvider,
        postExecutionThreadProvider,
        appRepositoryProvider);
  }
}
