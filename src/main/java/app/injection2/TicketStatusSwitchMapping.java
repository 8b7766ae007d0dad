package app.injection2;

import taxi.tap30.driver.core.entity.TicketStatus;

// Maps each ticket status to its case index in a switch over the statuses.
public final class TicketStatusSwitchMapping {
    /**
     * The array is sized to the TicketStatus count. Statuses not listed keep 0, which matches no
     * case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[TicketStatus.values().length];

    static {
        // Cases start at 1, for example NEW maps to 1 and CLOSED to 5.
        $EnumSwitchMapping$0[TicketStatus.NEW.ordinal()] = 1;
        $EnumSwitchMapping$0[TicketStatus.REOPENED.ordinal()] = 2;
        $EnumSwitchMapping$0[TicketStatus.IN_PROGRESS.ordinal()] = 3;
        $EnumSwitchMapping$0[TicketStatus.PENDING.ordinal()] = 4;
        $EnumSwitchMapping$0[TicketStatus.CLOSED.ordinal()] = 5;
    }
}
