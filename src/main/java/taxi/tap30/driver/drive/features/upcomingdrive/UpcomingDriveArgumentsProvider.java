/*
 * Supplies UpcomingDriveScreen's arguments Bundle to a NavArgsLazy. The Bundle is fetched fresh on
 * each invoke, and a fragment without arguments makes the args read fail with
 * IllegalStateException instead of returning null.
 */
package taxi.tap30.driver.drive.features.upcomingdrive;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class UpcomingDriveArgumentsProvider extends Lambda implements Function0 {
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

    public UpcomingDriveArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
