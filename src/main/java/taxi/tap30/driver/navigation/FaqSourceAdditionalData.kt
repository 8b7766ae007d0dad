package taxi.tap30.driver.navigation

import java.io.Serializable
import taxi.tap30.driver.core.entity.SosAdditionalInfo

/** Where the FAQ was opened from: the app's menus, or a ride in progress with its SOS details. */
sealed class FaqSourceAdditionalData : Serializable {
    object Application : FaqSourceAdditionalData()

    data class InRideDataFaq(val sosData: SosAdditionalInfo) : FaqSourceAdditionalData()
}
