// Stand-in for the push SDK client (com.lorredex.push), whose classes the source lacks and no registry serves.
// Follows the app's activities: a resumed activity brings the app to the foreground, and a pause
// that no resume follows within half a second sends it to the background (BackgroundChecker).
package com.lorredex.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.push.internal.BackgroundChecker;

public class ForegroundManager implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "ForegroundManager";
    private static final long BACKGROUND_DELAY_MS = 500;
    public boolean foreground;
    public boolean paused = true;
    public final List<AppListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable check;

    public ForegroundManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isForeground() {
        return foreground;
    }

    public void addListener(AppListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;
        if (check != null) handler.removeCallbacks(check);
        if (wasBackground) {
            for (AppListener listener : listeners) listener.onBecameForeground(activity.getClass());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (check != null) handler.removeCallbacks(check);
        check = new BackgroundChecker(this);
        handler.postDelayed(check, BACKGROUND_DELAY_MS);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
