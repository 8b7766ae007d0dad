package taxi.tap30.driver.viewmodel

import taxi.tap30.driver.core.entity.DriveStatus
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import java.io.Serializable

/**
 * A row of the trip history list: a drive of the driver's own history or a ride to attach to a
 * ticket.
 */
sealed class TripHistoryViewModel : Serializable {

    data class DriveHistoryViewModel(
        val id: String,
        val serviceCategoryType: ServiceCategoryType,
        val datetime: String?,
        val status: DriveStatus,
        val checkpoints: List<CheckpointViewModel>,
        val income: String
    ) : TripHistoryViewModel()

    data class RideHistoryViewModel(
        val date: String?,
        val income: String,
        val origin: String,
        val destinations: List<String>,
        val status: RideStatus,
        val serviceCategoryType: ServiceCategoryType
    ) : TripHistoryViewModel()
}
