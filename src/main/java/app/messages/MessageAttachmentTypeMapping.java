/*
 * Holds a case number for each MessageAttachmentType ordinal: LINK 1, VIDEO 2, AUDIO 3, IMAGE 4,
 * DOC 5.
 */
package app.messages;

import taxi.tap30.driver.core.entity.MessageAttachmentType;

public final class MessageAttachmentTypeMapping {
    /**
     * Sized to cover every constant, so any constant not assigned below keeps 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[MessageAttachmentType.values().length];

    static {
        $EnumSwitchMapping$0[MessageAttachmentType.LINK.ordinal()] = 1;
        $EnumSwitchMapping$0[MessageAttachmentType.VIDEO.ordinal()] = 2;
        $EnumSwitchMapping$0[MessageAttachmentType.AUDIO.ordinal()] = 3;
        $EnumSwitchMapping$0[MessageAttachmentType.IMAGE.ordinal()] = 4;
        $EnumSwitchMapping$0[MessageAttachmentType.DOC.ordinal()] = 5;
    }
}
