package app.dto

import json.JsonName

data class ProfileInfoView(
    @JsonName("phoneNumber") val phoneNumber: String
)
