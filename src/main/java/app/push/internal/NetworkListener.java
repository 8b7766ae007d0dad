/*
 * Callback interface that receives the Context and Intent of a change notification.
 */
package app.push.internal;

import android.content.Context;
import android.content.Intent;

public interface NetworkListener {

    void onChange(Context context, Intent intent);
}
