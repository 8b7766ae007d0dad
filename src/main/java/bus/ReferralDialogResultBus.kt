package bus

import app.bus.EventBus
import app.event.ReferralDialogResultEvent

/** The outcome of a referral sent from the referral dialog. */
class ReferralDialogResultBus : EventBus<ReferralDialogResultEvent>()
