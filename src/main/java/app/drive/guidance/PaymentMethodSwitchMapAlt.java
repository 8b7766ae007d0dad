/*
 * Holds the same PaymentMethod table: CASH reads 1, CREDIT reads 2, and other constants read 0.
 */
package app.drive.guidance;

import taxi.tap30.driver.core.entity.PaymentMethod;

public final class PaymentMethodSwitchMapAlt {
    public static final int[] $EnumSwitchMapping$0 = new int[PaymentMethod.values().length];

    static {
        $EnumSwitchMapping$0[PaymentMethod.CASH.ordinal()] = 1;
        $EnumSwitchMapping$0[PaymentMethod.CREDIT.ordinal()] = 2;
    }
}
