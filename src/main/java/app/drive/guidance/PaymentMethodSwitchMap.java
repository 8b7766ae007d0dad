/*
 * Maps PaymentMethod ordinals to case numbers: CASH to 1, CREDIT to 2, and any other constant
 * stays 0.
 */
package app.drive.guidance;

import taxi.tap30.driver.core.entity.PaymentMethod;

public final class PaymentMethodSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[PaymentMethod.values().length];

    static {
        $EnumSwitchMapping$0[PaymentMethod.CASH.ordinal()] = 1;
        $EnumSwitchMapping$0[PaymentMethod.CREDIT.ordinal()] = 2;
    }
}
