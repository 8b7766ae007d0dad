/*
 * A contract for restarting the app from an `Activity`, given whether the user is logged in.
 */
package app.restart;

import android.app.Activity;

public interface AppRestarter {
    void restartApp(Activity activity, boolean isLoggedIn);
}
