/*
 * Two static int arrays are indexed by enum ordinal: FavoriteDestinationEvent ACTIVATED maps to 1,
 * and FavoriteDestinationStatusType ACTIVE, UNAVAILABLE and AVAILABLE map to 1, 2 and 3.
 */
package app.presenter;

import app.favorite.FavoriteDestinationEvent;
import taxi.tap30.driver.core.entity.FavoriteDestinationStatusType;

// Ordinal-to-branch tables used by switches over these enums.
public final class EnumMappings {
    /**
     * Sized by values().length so every ordinal is a valid index; any ordinal not assigned below
     * keeps the default 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FavoriteDestinationEvent.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[FavoriteDestinationEvent.ACTIVATED.ordinal()] = 1;
        $EnumSwitchMapping$1 = new int[FavoriteDestinationStatusType.values().length];
        $EnumSwitchMapping$1[FavoriteDestinationStatusType.ACTIVE.ordinal()] = 1;
        $EnumSwitchMapping$1[FavoriteDestinationStatusType.UNAVAILABLE.ordinal()] = 2;
        $EnumSwitchMapping$1[FavoriteDestinationStatusType.AVAILABLE.ordinal()] = 3;
    }
}
