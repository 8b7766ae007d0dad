/*
 * Picks the title resource for a ride category by reading its branch number from
 * ModelsKt$WhenMappings. For example, NORMAL (ordinal 0) reads branch 2 and returns classic_ride.
 */
package taxi.tap30.driver.core.entity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.core.R;

public final class ModelsKt {
    public static final int rideTypeTitleResource(ServiceCategoryType $this$rideTypeTitleResource) {
        Intrinsics.checkParameterIsNotNull($this$rideTypeTitleResource, "$this$rideTypeTitleResource");
        int i = ModelsKt$WhenMappings.$EnumSwitchMapping$0[$this$rideTypeTitleResource.ordinal()];
        if (i == 1) {
            return R.string.line_ride;
        }
        if (i == 2) {
            return R.string.classic_ride;
        }
        if (i == 3) {
            return R.string.other_ride;
        }
        if (i == 4) {
            return R.string.assistant_ride;
        }
        // Reached only if a category is missing from the mapping table, so its slot stays 0.
        throw new NoWhenBranchMatchedException();
    }
}
