package taxi.tap30.driver.core.entity

import java.io.Serializable

data class DriveHistory(
    val id: String,
    val status: DriveStatus,
    val carCategory: ServiceCategoryType,
    @get:JvmName("getCreatedAt") val createdAt: TimeEpoch?,
    val price: Int,
    val checkpoints: List<Checkpoint>
) : Serializable {
    companion object {
        /** For Java callers, which cannot reach a constructor that takes a value class. */
        @JvmStatic
        fun create(id: String, status: DriveStatus, carCategory: ServiceCategoryType, createdAt: Long?, price: Int, checkpoints: List<Checkpoint>) =
            DriveHistory(id, status, carCategory, createdAt?.let { TimeEpoch(it) }, price, checkpoints)
    }
}
