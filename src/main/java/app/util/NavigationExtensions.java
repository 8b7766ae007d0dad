/*
 * Pops the top back-stack entry of the NavController that owns the given fragment.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationExtensions {
    public static final void popBackStack(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$popBackStack");
        // findNavController throws if the fragment is not inside a navigation host.
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
