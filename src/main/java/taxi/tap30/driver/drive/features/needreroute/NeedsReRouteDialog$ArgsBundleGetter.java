/*
 * Feeds the fragment's arguments Bundle to NavArgsLazy when the dialog's navigation args are first
 * read. If no arguments were attached, it throws an IllegalStateException that names the fragment,
 * so args can't be read from a fragment created without them.
 */
package taxi.tap30.driver.drive.features.needreroute;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class NeedsReRouteDialog$ArgsBundleGetter extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment $this_navArgs;

    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }

    public NeedsReRouteDialog$ArgsBundleGetter(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }
}
