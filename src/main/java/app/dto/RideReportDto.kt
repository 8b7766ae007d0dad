package app.dto

import json.JsonName

/**
 * waitingTime is a plain Int, and this type fixes no unit for it.
 */
data class RideReportDto(
    @field:JsonName("passengerName") val passengerName: String,
    @field:JsonName("paymentMessage") val paymentMessage: String,
    @field:JsonName("destinations") val destinations: List<Destination>,
    @field:JsonName("waitingTime") val waitingTime: Int
)
