/*
 * Supplies a TraverseDistanceAPI by passing a Retrofit from its provider to
 * AppModule2.provideTraverseDistanceApi. The credit and payment API factories call PaymentModule
 * instead. get() reads the Retrofit provider on each call and throws a NullPointerException on a
 * null API, and the proxy takes a Retrofit directly without that check.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import taxi.tap30.api.TraverseDistanceAPI;

import retrofit2.Retrofit;

public final class TraverseDistanceApiFactory implements Factory<TraverseDistanceAPI> {
    public final Provider<Retrofit> retrofitProvider;
    public final AppModule2 module;

    public TraverseDistanceApiFactory(AppModule2 module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<TraverseDistanceAPI> create(AppModule2 module, Provider<Retrofit> retrofitProvider) {
        return new TraverseDistanceApiFactory(module, retrofitProvider);
    }

    public static TraverseDistanceAPI proxyProvideTraverseDistanceAPI(AppModule2 module, Retrofit retrofit) {
        return module.provideTraverseDistanceApi(retrofit);
    }

    @Override
    public TraverseDistanceAPI get() {
        return Preconditions.checkNotNull(this.module.provideTraverseDistanceApi(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
