/*
 * Holds one question with its string id and choices; Gson's reflective construction does not run
 * the emptyList default.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class QuestionResponseDto(
    @SerializedName("choices") val choices: List<Choice> = emptyList(),
    @SerializedName("id") val id: String,
    @SerializedName("question") val question: String,
)
