package app.dto

import json.JsonName

data class DaltaTiaDto(
    @JsonName("id") val id: Int,
    @JsonName("rideId") val rideId: Int,
    @JsonName("price") val price: Long,
    @JsonName("origin") val origin: Destination,
    @JsonName("destinations") val destinations: List<Destination>,
    @JsonName("driverEta") val driverEta: Int?,
    @JsonName("rideEta") val rideEta: Int?,
    @JsonName("buttonText") val buttonText: String,
    @JsonName("themeColor") val themeColor: String,
    @JsonName("reviewingTime") val reviewingTime: Int,
    @JsonName("tags") val tags: List<DaltaTiaTagDto>
)
