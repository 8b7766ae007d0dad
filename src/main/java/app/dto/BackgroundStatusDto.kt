/*
 * A State of NOT_STARTED, REVIEWING or DONE, with a nullable description.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class BackgroundStatusDto(
    @SerializedName("state") val state: State,
    @SerializedName("description") val description: String?
) {
    enum class State {
        NOT_STARTED,
        REVIEWING,
        DONE
    }
}
