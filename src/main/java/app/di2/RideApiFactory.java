/*
 * Dagger factory turning a Retrofit from its provider into a RideApi through AppModule2; each
 * get() also asks the Retrofit provider again.
 */
package app.di2;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import taxi.tap30.api.RideApi;

/**
 * Supplies RideApi built by AppModule2.provideRideApi from the Retrofit. The module is called
 * again on every get().
 */
public final class RideApiFactory implements Factory<RideApi> {
    public final AppModule2 module;

    public final Provider<Retrofit> retrofitProvider;

    public RideApiFactory(AppModule2 module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RideApi get() {
        // A null RideApi from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideRideApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RideApi> create(AppModule2 module, Provider<Retrofit> retrofitProvider) {
        return new RideApiFactory(module, retrofitProvider);
    }

    /**
     * Takes a ready Retrofit and skips both the provider and the null check.
     */
    public static RideApi proxyProvideRideApi(AppModule2 instance, Retrofit retrofit) {
        return instance.provideRideApi(retrofit);
    }
}
