/*
 * Wraps the list of tutorial hints under the hints key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class TutorialHintsResponseDto(
    @SerializedName("hints") val hints: List<HintDto>
)
