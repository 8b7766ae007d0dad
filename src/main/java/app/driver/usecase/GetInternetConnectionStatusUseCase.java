/*
 * Reports internet connectivity as CONNECTED or NOT_CONNECTED from ConnectivityManager. getValue
 * does the check, and interact wraps the result in a Single.
 */
package app.driver.usecase;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.InternetConnectionStatus;

public final class GetInternetConnectionStatusUseCase extends UseCase<InternetConnectionStatus, Void> {
    public final ConnectivityManager connectivityManager;

    public GetInternetConnectionStatusUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, ConnectivityManager connectivityManager) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
    }

    /**
     * Decides only on whether getActiveNetworkInfo returns an object, not on that object's own
     * connection state. A non-null result gives CONNECTED and null gives NOT_CONNECTED.
     */
    public final InternetConnectionStatus getValue() {
        InternetConnectionStatus internetConnectionStatus;
        try {
            if (this.connectivityManager.getActiveNetworkInfo() != null) {
                internetConnectionStatus = InternetConnectionStatus.CONNECTED;
            } else {
                internetConnectionStatus = InternetConnectionStatus.NOT_CONNECTED;
            }
            return internetConnectionStatus;
        } catch (Exception e) {
            // Treated as connected when the network state can't be read.
            return InternetConnectionStatus.CONNECTED;
        }
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public Single<InternetConnectionStatus> interact(Void v) {
        // Single.just captures the status at call time, so a delayed subscriber sees the value
        // from when interact ran, not from when it subscribed.
        Single<InternetConnectionStatus> just = Single.just(getValue());
        Intrinsics.checkExpressionValueIsNotNull(just, "Single.just(getValue())");
        return just;
    }
}
