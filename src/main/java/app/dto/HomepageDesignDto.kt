/*
 * Carries a homepage design type, which Gson reads from the type key into the nested enum.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class HomepageDesignDto(
    @SerializedName("type") val type: Type
) {
    enum class Type {
        LOW_ACCEPTANCE_RATE,
        HIGH_ACCEPTANCE_RATE,
        NO_ACTIVITY
    }
}
