package launcher;

import android.app.PendingIntent;

/**
 * A launcher backed by a [PendingIntent].
 */
public interface PendingIntentLauncher {

    /**
     * @return
     *          the PendingIntent of this launcher
     */
    PendingIntent getPendingIntent();

    /**
     * Performs the launch this launcher represents.
     */
    void start();
}
