/*
 * Responds to a proposal being shown by hiding that proposal's notification through the notifier.
 */
package app.drive;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.DaltaTia;

public final class ProposalShownTracker {
    public final DaltaTiaNotifier notificationHandler;

    public ProposalShownTracker(DaltaTiaNotifier notificationHandler) {
        this.notificationHandler = notificationHandler;
    }

    public final Object driveProposalShown(DaltaTia proposal, Continuation<? super Unit> continuation) {
        this.notificationHandler.hideNotification(proposal);
        // Returns Unit at once without using the continuation, so callers never suspend here.
        return Unit.INSTANCE;
    }

}
