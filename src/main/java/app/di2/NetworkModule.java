package app.di2;

import com.google.gson.Gson;

import app.account.AccountManager2;
import app.bus.CacheStore;
import app.driver.usecase.LogoutUseCase;

import account.AuthInterceptor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.bus.UserBlockBus;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class NetworkModule {
    /**
     * Every argument is null-checked before the interceptor is built, so a missing binding fails
     * here rather than on the first request.
     */
    public final AuthInterceptor provideAuthTokenInterceptor(AccountManager2 accountManager, UserBlockBus userBlockBus, CacheStore userErrorBus, LogoutUseCase logOutUseCase) {
        Intrinsics.checkParameterIsNotNull(accountManager, "accountManager");
        Intrinsics.checkParameterIsNotNull(userBlockBus, "userBlockBus");
        Intrinsics.checkParameterIsNotNull(userErrorBus, "userErrorBus");
        Intrinsics.checkParameterIsNotNull(logOutUseCase, "logOutUseCase");
        return new AuthInterceptor(accountManager, userBlockBus, userErrorBus, logOutUseCase);
    }

    /**
     * Retrofit consults call adapter factories in the order added, and the first that accepts a
     * return type wins, so keep their order. Retrofit also requires the base URL to end with a
     * slash. newBuilder() keeps the original client's connection pool and dispatcher. The system
     * property backend.url, when set, names another server than the default one.
     */
    public final Retrofit provideRetrofit$tap30_driver_2_19_1_102019001_productionFinalRelease(OkHttpClient client, Gson gson, AuthInterceptor authTokenInterceptor) {
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(authTokenInterceptor, "authTokenInterceptor");
        // The shared client is copied so only API calls carry the auth token interceptor.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addCallAdapterFactory(CoroutineCallAdapterFactory.Companion.create()).baseUrl(System.getProperty("backend.url", "https://backend.example/api/")).client(client.newBuilder().addInterceptor(authTokenInterceptor).build()).build();
        // Guards the builder chain's result; the message quotes that expression.
        Intrinsics.checkExpressionValueIsNotNull(retrofit, "Retrofit.Builder().addCo\u2026\n                .build()");
        return retrofit;
    }
}
