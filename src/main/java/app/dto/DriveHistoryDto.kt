package app.dto

import json.JsonName

data class DriveHistoryDto(
    @JsonName("id") val id: String,
    @JsonName("status") val status: DriveStatus2,
    @JsonName("carCategory") @get:JvmName("getCarCategory") val carCategory: ServiceCategoryTypeDto,
    @JsonName("createdAt") val createdAt: String,
    @JsonName("price") val price: Int,
    @JsonName("checkpoints") val checkpoints: List<CheckpointDto>
)
