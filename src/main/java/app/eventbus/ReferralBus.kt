package app.eventbus

import app.bus.EventBus
import taxi.tap30.driver.core.entity.DaltaTia

/** Ride proposals handed to whoever shows them. */
class ReferralBus : EventBus<DaltaTia>()
