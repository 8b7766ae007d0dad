/*
 * Maps a ticket status to the string and color resources that TicketListAdapter shows for it. Both
 * functions switch over TicketStatus2 and throw NoWhenBranchMatchedException for a value with no
 * case.
 */
package app.tickets;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import app.faq.TicketStatus2;

import taxi.tap30.driver.faq.R;

public final class TicketStatusResources {
    @StringRes
    public static final int titleResource(TicketStatus2 ticketStatus2) {
        Intrinsics.checkParameterIsNotNull(ticketStatus2, "$this$titleResource");
        switch (ticketStatus2) {
            case CLOSED:
                // IN_PROGRESS and PENDING fall through to share one title resource.
                return R.string.ticket_status_v2_closed_title;
            case IN_PROGRESS:
            case PENDING:
                return R.string.ticket_status_v2_pending_title;
            case NEW:
                return R.string.ticket_status_in_progress_title;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @ColorRes
    public static final int statusColorResource(TicketStatus2 ticketStatus2, boolean z) {
        Intrinsics.checkParameterIsNotNull(ticketStatus2, "$this$statusColorResource");
        // Black is the starting color. NEW tickets keep it, and so does a seen ticket in any
        // status, because each seen branch breaks without changing i.
        int i = R.color.black;
        switch (ticketStatus2) {
            case IN_PROGRESS:
            case PENDING:
                if (!z) {
                    i = R.color.colorFaqTicketStatusClosed;
                    break;
                }
                break;
            case CLOSED:
                if (!z) {
                    i = R.color.colorFaqTicketStatusClosed;
                    break;
                }
                break;
            case NEW:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return i;
    }
}
