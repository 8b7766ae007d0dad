/*
 * Connects the SDK core's reporting module to one static callback. register stores the callback in
 * a shared static field and subscribes the shared fetch listener to the module. When the module
 * fires a reporting event, that listener calls the callback's onReady. If ids are already pending
 * when register runs, a fetch task starts at once rather than waiting for a later event.
 */
package app.analytics;

import app.sdk.Listener;
import app.sdk.Logger;
import app.sdk.ReportingEvent;
import app.sdk.ReportingKey;
import app.sdk.ReportingModule;
import app.sdk.ReportingModule.FetchTask;
import app.sdk.SdkCore;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsReporting {
    /**
     * Listener for firing reporting ready event
     */
    public static Listener<ReportingEvent> fetchListener = event -> {
        Logger.log(2, "AnalyticsBridge", "FlurryModuleManager Reporting fetching id: " + getListener());
        // The callback is still null if an event fires before register has run.
        if (getListener() != null) {
            getListener().onReady();
        }
    };

    public static ReportingCallback getListener() {
        return listener;
    }

    public static ReportingCallback listener = null;
    public static boolean isReportingEnabled() {
        return SdkCore.getInstance().reportingModule.getConfig().enabled;
    }

    public static boolean hasPendingIds() {
        return SdkCore.getInstance().reportingModule.hasPendingIds();
    }

    @SuppressLint("UseSparseArrays")
    public static Map<Integer, byte[]> getIdBytes() {
        Map<ReportingKey, String> idMap = SdkCore.getInstance().reportingModule.getConfig().getIdMap();
        Map<Integer, byte[]> bytes = new HashMap<>(idMap.size());
        for (Map.Entry<ReportingKey, String> entry : idMap.entrySet()) {
            // Each key becomes its reporting key's integer id, and each value is encoded with the
            // platform default charset.
            bytes.put(entry.getKey().id, entry.getValue().getBytes());
        }
        return bytes;
    }

    public static void register(ReportingCallback callback) {
        // The callback is stored before the async fetch starts, so the listener can reach it when
        // the task completes.
        listener = callback;
        ReportingModule module = SdkCore.getInstance().reportingModule;
        module.subscribe(fetchListener);
        if (module.hasPendingIds()) {
            module.runAsync(new FetchTask(module, fetchListener));
        }
    }

    public interface ReportingCallback {
        void onReady();
    }
}
