/*
 * Exposes server reachability as a Completable by calling ConnectionCheckApi and dropping whatever
 * the response carries.
 */
package app.repository;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.ConnectionStatusProvider;

import taxi.tap30.api.ConnectionCheckApi;

public final class ConnectionStatusRepository implements ConnectionStatusProvider {
    public final ConnectionCheckApi connectionCheckApi;

    public ConnectionStatusRepository(ConnectionCheckApi api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        this.connectionCheckApi = api;
    }

    @Override
    public Completable getConnectionToServerStatus() {
        // toCompletable ignores the emitted value, so callers only see success or an error.
        Completable completable = this.connectionCheckApi.getServerConnectionStatus().toCompletable();
        Intrinsics.checkExpressionValueIsNotNull(completable, "api.getServerConnectionStatus().toCompletable()");
        return completable;
    }
}
