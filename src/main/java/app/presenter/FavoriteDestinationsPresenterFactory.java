/*
 * Dagger factory that builds a FavoriteDestinationsPresenter on demand. It stores one provider per
 * constructor argument plus a MembersInjector; get() resolves each provider, calls the
 * constructor, then runs member injection on the new object before returning it. create is a
 * static shortcut for the constructor and adds no state.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import app.driver.usecase.GetFavoriteDestinations;
import app.driver.usecase.RemoveFavoriteDestination;
import app.drive.data.DriverRepository;
import app.mapper.FavoriteDestinationMapper;
import core.errors.ThrowableParser;
import executor.PostExecutionThread;

public final class FavoriteDestinationsPresenterFactory
    implements Factory<FavoriteDestinationsPresenter> {
  /**
   * Applied after construction, so any injected fields or methods are filled in only once the
   * constructor has run.
   */
  public final MembersInjector<FavoriteDestinationsPresenter> membersInjector;

  public final Provider<GetFavoriteDestinations> getFavoriteDestinationsProvider;

  public final Provider<RemoveFavoriteDestination> removeFavoriteDestinationProvider;

  public final Provider<ThrowableParser> errorParserProvider;

  public final Provider<FavoriteDestinationMapper> favoriteDestinationMapperProvider;

  public final Provider<DriverRepository> driverRepositoryProvider;

  public final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FavoriteDestinationsPresenterFactory(
      MembersInjector<FavoriteDestinationsPresenter> membersInjector,
      Provider<GetFavoriteDestinations> getFavoriteDestinationsProvider,
      Provider<RemoveFavoriteDestination> removeFavoriteDestinationProvider,
      Provider<ThrowableParser> errorParserProvider,
      Provider<FavoriteDestinationMapper> favoriteDestinationMapperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are only stored here; none is resolved until get() is called.
    this.membersInjector = membersInjector;
    this.getFavoriteDestinationsProvider = getFavoriteDestinationsProvider;
    this.removeFavoriteDestinationProvider = removeFavoriteDestinationProvider;
    this.errorParserProvider = errorParserProvider;
    this.favoriteDestinationMapperProvider = favoriteDestinationMapperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call asks every provider for a value again, so whether instances are shared across calls
   * depends on the providers' own scoping.
   */
  @Override
  public FavoriteDestinationsPresenter get() {
    // Provider values go in the constructor's parameter order: get and remove use cases, error
    // parser, mapper, repository, then post-execution thread.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FavoriteDestinationsPresenter(
            getFavoriteDestinationsProvider.get(),
            removeFavoriteDestinationProvider.get(),
            errorParserProvider.get(),
            favoriteDestinationMapperProvider.get(),
            driverRepositoryProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Returns the concrete factory typed as Factory, so callers depend only on the get() contract.
   */
  public static Factory<FavoriteDestinationsPresenter> create(
      MembersInjector<FavoriteDestinationsPresenter> membersInjector,
      Provider<GetFavoriteDestinations> getFavoriteDestinationsProvider,
      Provider<RemoveFavoriteDestination> removeFavoriteDestinationProvider,
      Provider<ThrowableParser> errorParserProvider,
      Provider<FavoriteDestinationMapper> favoriteDestinationMapperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FavoriteDestinationsPresenterFactory(
        membersInjector,
        getFavoriteDestinationsProvider,
        removeFavoriteDestinationProvider,
        errorParserProvider,
        favoriteDestinationMapperProvider,
        driverRepositoryProvider,
        postExecutionThreadProvider);
  }
}
