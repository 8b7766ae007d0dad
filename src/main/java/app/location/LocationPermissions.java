/*
 * Checks and requests Android location permissions and reports the outcomes to a
 * PermissionListener. Every request goes through requestPermissionsWithRationale. It first reports
 * any permissions that need a rationale, then requests them with request code 0. The activity has
 * to pass its results to onRequestPermissionsResult, which reacts only to code 0 and only when a
 * listener is set.
 */
package app.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class LocationPermissions {

    public PermissionListener listener;

    public LocationPermissions(PermissionListener listener) {
        this.listener = listener;
    }

    public static boolean isFineLocationGranted(Context context) {
        return isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean areLocationPermissionsGranted(Context context) {
        // True when either coarse or fine location is granted.
        return isCoarseLocationGranted(context) || isFineLocationGranted(context);
    }

    public static boolean areRuntimePermissionsRequired() {
        // Runtime permission prompts exist from API 23 (M) onward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public PermissionListener getListener() {
        return listener;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Location permissions are requested with request code 0
        if (requestCode == 0 && listener != null) {
            // Only the first result is read, since each request here asks for one permission. An
            // empty result array, which Android returns when the request is interrupted, counts as
            // denied.
            boolean isGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            listener.onPermissionResult(isGranted);
        }
    }

    public void requestLocationPermissions(Activity activity) {
        // Always asks for fine location.
        requestLocationPermission(activity, true);
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    public static boolean isCoarseLocationGranted(Context context) {
        return isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public final void requestLocationPermission(Activity activity, boolean requiresFineLocation) {
        String permission = requiresFineLocation ?
                Manifest.permission.ACCESS_FINE_LOCATION :
                Manifest.permission.ACCESS_COARSE_LOCATION;
        requestPermissionsWithRationale(
                activity,
                new String[]{permission}
        );
    }

    public final void requestPermissionsWithRationale(Activity activity, String[] permissions) {
        List<String> explanationsRequired = new ArrayList<>();
        for (String permission : permissions) {
            boolean explanationRequired = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (explanationRequired) {
                explanationsRequired.add(permission);
            }
        }
        // The listener hears about needed explanations before the request, but the request is
        // still made right away in either case.
        if (listener != null && explanationsRequired.size() > 0) {
            listener.onExplanationNeeded(explanationsRequired);
        }
        ActivityCompat.requestPermissions(
                activity,
                permissions,
                0
        );
    }
}
