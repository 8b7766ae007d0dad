/*
 * Supplies a CreditApi by handing a Retrofit instance to PaymentModule.provideCreditApi. get()
 * asks the Retrofit provider for a value on every call, so whether one Retrofit is reused depends
 * on that provider. A null API throws a NullPointerException. The static proxy takes a ready
 * Retrofit and skips the null check.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import taxi.tap30.api.CreditApi;

import retrofit2.Retrofit;

public final class CreditApiFactory implements Factory<CreditApi> {
    public final PaymentModule module;
    public final Provider<Retrofit> retrofitProvider;

    public CreditApiFactory(PaymentModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<CreditApi> create(PaymentModule module, Provider<Retrofit> retrofitProvider) {
        return new CreditApiFactory(module, retrofitProvider);
    }

    public static CreditApi proxyProvideCreditApi(PaymentModule module, Retrofit retrofit) {
        return module.provideCreditApi(retrofit);
    }

    @Override
    public CreditApi get() {
        return Preconditions.checkNotNull(this.module.provideCreditApi(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
