/*
 * Defines how an ad session is built from a context and request.
 */
package app.analytics;

import android.content.Context;

public interface AdFactory {
    AdSession create(Context context, AdRequest request);
}
