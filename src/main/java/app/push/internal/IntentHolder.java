/*
 * Wraps one Intent in a mutable field that is read through a getter.
 */
package app.push.internal;

import android.content.Intent;

public final class IntentHolder {
    public Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }

    public final Intent getIntent() {
        return this.intent;
    }
}
