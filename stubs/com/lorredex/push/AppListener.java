// Stand-in for the push SDK client (com.lorredex.push), whose classes the source lacks and no registry serves.
// Told when the app's activities come to the foreground or all leave it.
package com.lorredex.push;

public interface AppListener {
    void onBecameForeground(Class activityClass);

    void onBecameBackground();
}
