/*
 * Runs as a delayed check that moves the shared ForegroundManager to background and tells its
 * listeners. It acts only if the manager still reports both foreground and paused when it runs, so
 * a resume before then leaves the state as it is.
 */
package app.push.internal;

import android.util.Log;

import com.lorredex.push.AppListener;
import com.lorredex.push.ForegroundManager;

public final class BackgroundChecker implements Runnable {
    public final ForegroundManager manager;

    public BackgroundChecker(ForegroundManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (this.manager.foreground && this.manager.paused) {
            this.manager.foreground = false;
            Log.d(ForegroundManager.TAG, "app background");
            for (AppListener listener : this.manager.listeners) {
                try {
                    listener.onBecameBackground();
                } catch (Exception e) {
                    Log.e(ForegroundManager.TAG, "AppListener threw exception!", e);
                }
            }
        } else {
            Log.d(ForegroundManager.TAG, "still foreground");
        }
    }
}
