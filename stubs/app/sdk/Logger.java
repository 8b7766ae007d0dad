// Stand-in for the analytics SDK core that app.analytics.AnalyticsReporting names and the source lacks
// (an analytics and ad service is not rebuilt here). Log lines go to Logcat at the given priority.
package app.sdk;

import android.util.Log;

public final class Logger {
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
