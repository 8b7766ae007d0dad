package taxi.tap30.driver.core.entity

import java.io.Serializable

data class DriveHistory(
    val id: String,
    val status: DriveStatus,
    val carCategory: ServiceCategoryType,
    @get:JvmName("getCreatedAt") val createdAt: TimeEpoch?,
    val price: Int,
    val checkpoints: List<Checkpoint>
) : Serializable
