/*
 * Supplies an OkHttpClient by taking a Context, a NotificationStore and a DeviceInfoStore from
 * their providers and passing them to HttpClientFactory.createHttpClient. get() reads the three
 * providers in that order on every call, so each request for a client resolves its inputs again. A
 * null client throws a NullPointerException. The static proxy takes values the caller has already
 * obtained and skips the null check.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import okhttp3.OkHttpClient;

import app.drive.data.DeviceInfoStore;

import app.network.NotificationStore;

public final class OkhttpClientFactory implements Factory<OkHttpClient> {
    public final HttpClientFactory module;
    public final Provider<Context> contextProvider;
    /**
     * Yields NotificationStore values and the next field yields DeviceInfoStore values. Their
     * types, not their field names, decide what the graph supplies.
     */
    public final Provider<NotificationStore> networkStatusProvider;
    public final Provider<DeviceInfoStore> appRepositoryProvider;

    public OkhttpClientFactory(HttpClientFactory module, Provider<Context> contextProvider, Provider<NotificationStore> networkStatusProvider, Provider<DeviceInfoStore> appRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.appRepositoryProvider = appRepositoryProvider;
    }

    public static Factory<OkHttpClient> create(HttpClientFactory module, Provider<Context> contextProvider, Provider<NotificationStore> networkStatusProvider, Provider<DeviceInfoStore> appRepositoryProvider) {
        return new OkhttpClientFactory(module, contextProvider, networkStatusProvider, appRepositoryProvider);
    }

    public static OkHttpClient proxyProvideOkhttpClient(HttpClientFactory module, Context context, NotificationStore networkStatus, DeviceInfoStore deviceInfoStore) {
        return module.createHttpClient(context, networkStatus, deviceInfoStore);
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(this.module.createHttpClient(this.contextProvider.get(), this.networkStatusProvider.get(), this.appRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
