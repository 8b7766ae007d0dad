/*
 * Checks the active network through ConnectivityManager: isAvailable logs the network's type and
 * reports whether one exists, while isConnected also requires it to be connected or connecting.
 */
package app.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class NetworkUtils {
    public static final boolean isAvailable(ConnectivityManager connectivityManager) {
        Intrinsics.checkParameterIsNotNull(connectivityManager, "$this$isAvailable");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("activeNetworkInfoType = ");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Logs the literal text null when there is no active network or it has no type name.
        String str = "null";
        if (activeNetworkInfo != null) {
            String typeName = activeNetworkInfo.getTypeName();
            if (typeName != null) {
                str = typeName;
            }
        }
        stringBuilder.append(str);
        Timber.d(stringBuilder.toString(), new Object[0]);
        // True whenever an active network exists, whether or not it is connected; isConnected is
        // the stricter check.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    public static final boolean isConnected(ConnectivityManager connectivityManager) {
        Intrinsics.checkParameterIsNotNull(connectivityManager, "$this$isConnected");
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return false;
            }
            return activeNetworkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }
}
