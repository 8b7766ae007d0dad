/*
 * Two ordinal-indexed tables built once at class load. NewTicketController.State maps DISABLED,
 * ENABLED and LOADING to 1, 2 and 3, and RideRequirement maps REQUIRED, OPTIONAL and NOT_REQUIRED
 * to 1, 2 and 3. Constants not listed read 0.
 */
package app.injection2;

import taxi.tap30.driver.core.entity.RideRequirement;
import taxi.tap30.driver.ui.controller.NewTicketController;

// Maps enum ordinals to switch case numbers.
public final class RideRequirementSwitchMaps
{
	/**
	 * Sized from values().length, so every ordinal has a slot.
	 */
	public static final int[] $EnumSwitchMapping$0 = new int[NewTicketController.State.values().length];
	public static final int[] $EnumSwitchMapping$1;

	static
	{
		$EnumSwitchMapping$0[NewTicketController.State.DISABLED.ordinal()] = 1;
		$EnumSwitchMapping$0[NewTicketController.State.ENABLED.ordinal()] = 2;
		$EnumSwitchMapping$0[NewTicketController.State.LOADING.ordinal()] = 3;
		$EnumSwitchMapping$1 = new int[RideRequirement.values().length];
		$EnumSwitchMapping$1[RideRequirement.REQUIRED.ordinal()] = 1;
		$EnumSwitchMapping$1[RideRequirement.OPTIONAL.ordinal()] = 2;
		$EnumSwitchMapping$1[RideRequirement.NOT_REQUIRED.ordinal()] = 3;
	}
}
