// Stand-in for Crashlytics (com.crashlytics.sdk.android), which no registry here serves. The crash
// server can't be had: once Fabric has started it, log lines and caught exceptions go to Logcat.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static volatile Crashlytics started;
    private final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    protected void start(Context context) {
        if (!core.disabled) started = this;
    }

    public static void log(String message) {
        if (started != null) Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        if (started != null) Log.w(TAG, "Caught exception", throwable);
    }

    public static class Builder {
        private CrashlyticsCore core = new CrashlyticsCore.Builder().build();

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
