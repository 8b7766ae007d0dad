/*
 * Case-number table indexed by the date enum's ordinal, assigning TODAY 1, YESTERDAY 2 and OTHER
 * 3; all other constants stay 0.
 */
package app.messages;

import taxi.tap30.driver.core.entity.Tap30Date;

public final class Tap30DateSwitchMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[Tap30Date.values().length];

    static {
        $EnumSwitchMapping$0[Tap30Date.TODAY.ordinal()] = 1;
        $EnumSwitchMapping$0[Tap30Date.YESTERDAY.ordinal()] = 2;
        $EnumSwitchMapping$0[Tap30Date.OTHER.ordinal()] = 3;
    }
}
