/*
 * Saves a checkbox's state as the skipProtectedAppsMessage preference each time it changes,
 * applying the shared editor right away. The client argument is not kept.
 */
package app.push.internal;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.lorredex.push.AdpPushClient;

public final class ProtectedAppsListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences.Editor editor;


    public ProtectedAppsListener(AdpPushClient client, SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.editor.putBoolean("skipProtectedAppsMessage", isChecked);
        this.editor.apply();
    }
}
