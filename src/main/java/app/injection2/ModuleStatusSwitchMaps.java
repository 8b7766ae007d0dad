/*
 * Two ordinal-indexed tables, filled once at class load. One numbers the DialogMessageType
 * constants NETWORK_MODULE_ERROR, GPS_MODULE_ERROR and SERVER_CONNECTION_ERROR as 1 to 3. The
 * other numbers the EssentialWorkingModule constants NETWORK_MODULE_STATUS, GPS_MODULE_STATUS and
 * SERVER_PING_STATUS as 1 to 3 in the same order. Any other constant reads 0.
 */
package app.injection2;

import app.error2.DialogMessageType;
import taxi.tap30.driver.core.entity.EssentialWorkingModule;

// Maps enum ordinals to switch case numbers.
public final class ModuleStatusSwitchMaps
{
	/**
	 * Sized by values().length, so every ordinal is a valid index.
	 */
	public static final int[] $EnumSwitchMapping$0 = new int[DialogMessageType.values().length];
	public static final int[] $EnumSwitchMapping$1;

	static
	{
		$EnumSwitchMapping$0[DialogMessageType.NETWORK_MODULE_ERROR.ordinal()] = 1;
		$EnumSwitchMapping$0[DialogMessageType.GPS_MODULE_ERROR.ordinal()] = 2;
		$EnumSwitchMapping$0[DialogMessageType.SERVER_CONNECTION_ERROR.ordinal()] = 3;
		$EnumSwitchMapping$1 = new int[EssentialWorkingModule.values().length];
		$EnumSwitchMapping$1[EssentialWorkingModule.NETWORK_MODULE_STATUS.ordinal()] = 1;
		$EnumSwitchMapping$1[EssentialWorkingModule.GPS_MODULE_STATUS.ordinal()] = 2;
		$EnumSwitchMapping$1[EssentialWorkingModule.SERVER_PING_STATUS.ordinal()] = 3;
	}
}
