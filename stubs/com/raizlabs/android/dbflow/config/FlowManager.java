// Stand-in for DBFlow's FlowManager (com.github.Raizlabs.DBFlow), which no registry here serves.
// The app declares no DBFlow tables, so init only keeps the application context.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public final class FlowManager {
    private static Context context;

    private FlowManager() {
    }

    public static synchronized void init(Context context) {
        FlowManager.context = context.getApplicationContext();
    }
}
