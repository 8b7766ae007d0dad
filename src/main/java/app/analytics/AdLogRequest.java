/*
 * Declares the constructors for an ad log request and its nested per-event log entry.
 */
package app.analytics;

import java.util.List;

public final class AdLogRequest {
    public AdLogRequest(String apiKey, String sdkVersion, String platform, String deviceId, String appName, String sdkId, List<AdLogEntry> logEntries) {
        // Empty
    }

    public static final class AdLogEntry {
        /**
         * timeMillis is an int, so it holds at most Integer.MAX_VALUE milliseconds.
         */
        public AdLogEntry(int timeMillis, String eventKey, String sdkVersion, String sdkType, String adGuid) {
            // Empty
        }
    }
}
