package app.dto

/**
 * Annotation keys equal property names; renaming a property leaves its key unchanged.
 */
data class RideHistoryInfoDto(
    @UGL.OJW("id") val id: Int,
    @UGL.OJW("status") val status: RideStatus2,
    @UGL.OJW("carCategory") @get:JvmName("getCarCategory") val carCategory: ServiceCategoryTypeDto,
    @UGL.OJW("origin") val origin: String,
    @UGL.OJW("destinations") val destinations: List<String>,
    @UGL.OJW("price") val price: Int,
    @UGL.OJW("createdAt") val createdAt: String
)
