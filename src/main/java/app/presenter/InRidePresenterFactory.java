/*
 * Dagger factory that, going by its type arguments, produces UserErrorPresenter instances: get()
 * resolves a UseCaseExecutor, a PostExecutionThread and a CacheStore from the stored providers,
 * builds the presenter with them and runs member injection on the result.
 */
package app.presenter;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import app.bus.CacheStore;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class InRidePresenterFactory implements Factory<UserErrorPresenter> {
    public final MembersInjector<UserErrorPresenter> membersInjector;
    /**
     * stateProvider supplies the UseCaseExecutor, eventProvider the PostExecutionThread and
     * loaderProvider the CacheStore, matching the constructor's argument order in get().
     */
    public final Provider<UseCaseExecutor> stateProvider;
    public final Provider<PostExecutionThread> eventProvider;
    public final Provider<CacheStore> loaderProvider;

    public InRidePresenterFactory(MembersInjector<UserErrorPresenter> membersInjector,
                                  Provider<UseCaseExecutor> stateProvider,
                                  Provider<PostExecutionThread> eventProvider,
                                  Provider<CacheStore> loaderProvider) {
        this.membersInjector = membersInjector;
        this.stateProvider = stateProvider;
        this.eventProvider = eventProvider;
        this.loaderProvider = loaderProvider;
    }

    public UserErrorPresenter get() {
        // Each call yields a new presenter; member injection runs only after the constructor
        // returns.
        return (UserErrorPresenter) MembersInjectors.injectMembers(this.membersInjector,
                new UserErrorPresenter(this.stateProvider.get(),
                        this.eventProvider.get(),
                        this.loaderProvider.get()));
    }

    public static Factory<UserErrorPresenter> create(MembersInjector<UserErrorPresenter> membersInjector,
                                                     Provider<UseCaseExecutor> stateProvider,
                                                     Provider<PostExecutionThread> eventProvider,
                                                     Provider<CacheStore> loaderProvider) {
        // Static shortcut that forwards all four arguments unchanged.
        return new InRidePresenterFactory(membersInjector, stateProvider, eventProvider, loaderProvider);
    }
}
