package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The envelope every server response comes in: the payload sits under "data".
 */
data class ApiResponse<T>(
    @SerializedName("data") val data: T
)
