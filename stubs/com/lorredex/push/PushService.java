// Stand-in for the push SDK client (com.lorredex.push), whose classes the source lacks and no registry serves.
// The push server can't be had, so there is no connection to keep: the service only records the
// last action it was asked to perform.
package com.lorredex.push;

import android.content.Context;
import android.content.SharedPreferences;

public class PushService {
    public static void performAction(Context context, String action) {
        SharedPreferences prefs = context.getSharedPreferences("chabok_push_service", Context.MODE_PRIVATE);
        prefs.edit().putString("lastAction", action).putLong("lastActionAt", System.currentTimeMillis()).apply();
    }
}
