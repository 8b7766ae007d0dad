/*
 * Dagger factory for GetEnabledFeaturesUseCase. It holds a provider for each of the five
 * constructor arguments and a MembersInjector. Each get() call asks every provider for a value,
 * constructs a new use case, runs member injection on it, and returns it. create is a static
 * shortcut to the constructor.
 */
package app.usecase3;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.course.EnabledFeaturesStore;
import app.drive.data.AppStateRepository;
import app.drive.data.TraversedDistanceService;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

public final class GetEnabledFeaturesUseCaseFactory
        implements Factory<GetEnabledFeaturesUseCase> {
  /**
   * Applied to each new instance after it is constructed, to fill any injected members.
   */
  public final MembersInjector<GetEnabledFeaturesUseCase>
      membersInjector;

  public final Provider<UseCaseExecutor> useCaseExecutorProvider;

  public final Provider<PostExecutionThread> postExecutionThreadProvider;

  public final Provider<AppStateRepository> appRepositoryProvider;

  public final Provider<TraversedDistanceService>
      traversedDistanceRepositoryProvider;

  public final Provider<EnabledFeaturesStore> enabledFeaturesDataStoreProvider;

  /**
   * Only stores the providers; nothing is asked of them until get() is called.
   */
  public GetEnabledFeaturesUseCaseFactory(
      MembersInjector<GetEnabledFeaturesUseCase> membersInjector,
      Provider<UseCaseExecutor> useCaseExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AppStateRepository> appRepositoryProvider,
      Provider<TraversedDistanceService>
          traversedDistanceRepositoryProvider,
      Provider<EnabledFeaturesStore> enabledFeaturesDataStoreProvider) {
    this.membersInjector = membersInjector;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.traversedDistanceRepositoryProvider =
        traversedDistanceRepositoryProvider;
    this.enabledFeaturesDataStoreProvider = enabledFeaturesDataStoreProvider;
  }

  @Override
  public GetEnabledFeaturesUseCase get() {
    // Each call builds a fresh use case. The providers are asked in constructor-argument order,
    // and injectMembers runs before the instance is returned, so callers get a fully injected
    // object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetEnabledFeaturesUseCase(
            useCaseExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            appRepositoryProvider.get(),
            traversedDistanceRepositoryProvider.get(),
            enabledFeaturesDataStoreProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and simply passes them through to it.
   */
  public static Factory<GetEnabledFeaturesUseCase> create(
      MembersInjector<GetEnabledFeaturesUseCase> membersInjector,
      Provider<UseCaseExecutor> useCaseExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AppStateRepository> appRepositoryProvider,
      Provider<TraversedDistanceService>
          traverseDistanceRepositoryProvider,
      Provider<EnabledFeaturesStore> enabledFeaturesDataStoreProvider) {
    return new GetEnabledFeaturesUseCaseFactory(
        membersInjector,
        useCaseExecutorProvider,
        postExecutionThreadProvider,
        appRepositoryProvider,
        traverseDistanceRepositoryProvider,
        enabledFeaturesDataStoreProvider);
  }
}
