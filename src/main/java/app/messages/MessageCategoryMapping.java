/*
 * Maps MessageCategory ordinals to case numbers, PUBLIC_TYPE to 1 and PRIVATE_TYPE to 2, and
 * leaves any other constant at 0.
 */
package app.messages;

import taxi.tap30.driver.core.entity.MessageCategory;

public final class MessageCategoryMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[MessageCategory.values().length];

    static {
        $EnumSwitchMapping$0[MessageCategory.PUBLIC_TYPE.ordinal()] = 1;
        $EnumSwitchMapping$0[MessageCategory.PRIVATE_TYPE.ordinal()] = 2;
    }
}
