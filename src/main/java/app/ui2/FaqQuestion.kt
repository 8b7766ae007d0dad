package app.ui2

import taxi.tap30.driver.core.entity.RideRequirement

/** An FAQ question as the question lists show it. */
data class FaqQuestion(
    val title: String,
    val guide: String,
    val id: String,
    val ticketable: Boolean,
    val rideRequirement: RideRequirement
)
