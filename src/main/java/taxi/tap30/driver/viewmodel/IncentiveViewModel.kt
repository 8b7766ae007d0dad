package taxi.tap30.driver.viewmodel

import taxi.tap30.driver.core.entity.LoyaltyIncentive
import java.io.Serializable

/** One incentive of a loyalty level as the incentives list shows it; [icon] is the image's address. */
class IncentiveViewModel(
    val title: String,
    val description: String,
    val icon: String
) : Serializable {
    constructor(incentive: LoyaltyIncentive) : this(incentive.title, incentive.description, incentive.icon.url)
}
