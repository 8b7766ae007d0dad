package app.dto

import json.JsonName

data class BankDto(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String,
    @JsonName("imageUrl") val imageUrl: String
)
