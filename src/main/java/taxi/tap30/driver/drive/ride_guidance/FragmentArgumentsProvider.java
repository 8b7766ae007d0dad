/*
 * Supplies a fragment's arguments bundle to the navigation-args lazy. It reads the bundle at call
 * time, so arguments set after construction are seen, and throws IllegalStateException when there
 * are none.
 */
package taxi.tap30.driver.drive.ride_guidance;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public FragmentArgumentsProvider(Fragment fragment) {
        // Zero is the arity, since invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }
}
