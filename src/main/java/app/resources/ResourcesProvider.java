/*
 * Interface for any object that can supply an Android Resources instance.
 */
package app.resources;

import android.content.res.Resources;

public interface ResourcesProvider {
    Resources getResources();
}
