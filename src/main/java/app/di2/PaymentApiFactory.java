/*
 * Supplies a PaymentApi by passing a Retrofit from its provider to
 * PaymentModule.providePaymentApi, the same module and input that CreditApiFactory uses. The
 * Retrofit provider is read on every get(), and a null API throws a NullPointerException.
 * proxyPaymentApi takes a Retrofit directly and returns the result unchecked.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import taxi.tap30.api.PaymentApi;

import retrofit2.Retrofit;

public final class PaymentApiFactory implements Factory<PaymentApi> {
    public final PaymentModule module;
    public final Provider<Retrofit> retrofitProvider;

    public PaymentApiFactory(PaymentModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<PaymentApi> create(PaymentModule module, Provider<Retrofit> retrofitProvider) {
        return new PaymentApiFactory(module, retrofitProvider);
    }

    public static PaymentApi proxyPaymentApi(PaymentModule module, Retrofit retrofit) {
        return module.providePaymentApi(retrofit);
    }

    @Override
    public PaymentApi get() {
        return Preconditions.checkNotNull(this.module.providePaymentApi(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
