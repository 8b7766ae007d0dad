/*
 * Builds an OkHttp client that follows redirects and gives up after 15 seconds when connecting,
 * reading or writing. It runs two application interceptors in order: the first adds an X-Agent
 * header, and the second is NotificationStore, which is itself an Interceptor.
 */
package app.di2;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.drive.data.DeviceInfoStore;
import app.driver.DeviceInfoBuilder;
import app.network.NotificationStore;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientFactory {

    public OkHttpClient createHttpClient(Context context, NotificationStore notificationStore, DeviceInfoStore deviceInfoStore) {
        return new OkHttpClient.Builder()
                .followRedirects(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() { // Add httpagent
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {

                        // The header value is rebuilt from the context and DeviceInfoStore on
                        // every request, so later changes to the stored device info reach the next
                        // request without a new client.
                        String deviceInfo = DeviceInfoBuilder.createFrom(context, deviceInfoStore);
                        Request request = chain.request();
                        // addHeader appends rather than replaces, so a request that already
                        // carries X-Agent is sent with both values.
                        return chain.proceed(request.newBuilder()
                                .addHeader("X-Agent", deviceInfo)
                                .build());
                    }

                })
                .addInterceptor(notificationStore)
                .build();
    }
}
