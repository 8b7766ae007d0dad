/*
 * A survey answer's id paired with the id of its question.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SurveyAnswer(
    @SerializedName("id") val id: Int,
    @SerializedName("questionId") val questionId: String
)
