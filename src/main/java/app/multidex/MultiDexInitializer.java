/*
 * Implements `MultiDexProxy` for the given `Application`: calling `apply` runs AndroidX
 * `MultiDex.install` on it, which loads the app's secondary dex files.
 */
package app.multidex;

import android.app.Application;

import androidx.multidex.MultiDex;

import app.module.MultiDexProxy;

public class MultiDexInitializer implements MultiDexProxy {

    public final Application application;

    public MultiDexInitializer(Application application) {
        this.application = application;
    }

    @Override
    public void apply() {
        MultiDex.install(application);
    }
}
