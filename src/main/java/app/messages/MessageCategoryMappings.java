/*
 * Holds two identical ordinal-to-case tables for MessageCategory, each mapping PUBLIC_TYPE to 1
 * and PRIVATE_TYPE to 2.
 */
package app.messages;

import taxi.tap30.driver.core.entity.MessageCategory;

public final class MessageCategoryMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[MessageCategory.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[MessageCategory.PUBLIC_TYPE.ordinal()] = 1;
        $EnumSwitchMapping$0[MessageCategory.PRIVATE_TYPE.ordinal()] = 2;
        // The second table is allocated in the static block rather than at its declaration, and
        // only after the first table is filled.
        $EnumSwitchMapping$1 = new int[MessageCategory.values().length];
        $EnumSwitchMapping$1[MessageCategory.PUBLIC_TYPE.ordinal()] = 1;
        $EnumSwitchMapping$1[MessageCategory.PRIVATE_TYPE.ordinal()] = 2;
    }
}
