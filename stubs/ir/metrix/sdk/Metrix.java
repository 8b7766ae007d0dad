// Stand-in for the Metrix analytics SDK (ir.metrix), which no registry here serves. Its server
// can't be had: once initialized, events are written to Logcat while logging is on.
package ir.metrix.sdk;

import android.app.Application;
import android.util.Log;

public class Metrix {
    private static final String TAG = "Metrix";
    private static final Metrix instance = new Metrix();
    private String appId;
    private boolean logging = true;

    public static void initialize(Application application, String appId) {
        instance.appId = appId;
    }

    public static Metrix getInstance() {
        return instance;
    }

    public void enableLogging(boolean enabled) {
        logging = enabled;
    }

    public void newEvent(String slug) {
        if (appId != null && logging) Log.d(TAG, appId + " event " + slug);
    }
}
