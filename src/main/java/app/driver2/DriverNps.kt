/*
 * Gson-mapped, Java-serializable models for a driver's NPS score and the conduct report built
 * around it. Each list in that report has its own nested type.
 */
package app.driver2

import com.google.gson.annotations.SerializedName
import app.dto.EarnedBadge
import java.io.Serializable

/**
 * Only description is nullable. A response without that key yields null, so callers must handle
 * it.
 */
data class DriverNps(
    @SerializedName("score") val score: Float,
    @SerializedName("color") val color: String,
    @SerializedName("description") val description: String?
) : Serializable {

    data class PassengerFeedback(
        @SerializedName("title") val title: String,
        @SerializedName("color") val color: String,
        @SerializedName("statusText") val statusText: String,
        @SerializedName("scorePercentage") val scorePercentage: Float
    ) : Serializable

    data class ImprovementSuggestion(
        @SerializedName("title") val title: String,
        @SerializedName("color") val color: String,
        @SerializedName("description") val description: String
    ) : Serializable

    data class ViolatedRule(
        @SerializedName("text") val text: String,
        @SerializedName("color") val color: String
    ) : Serializable

    /**
     * Conduct embeds a full DriverNps, so one parse gives the score plus every related list. Every
     * nested type must stay Serializable for Conduct to serialize.
     */
    data class Conduct(
        @SerializedName("nps") val nps: DriverNps,
        @SerializedName("badges") val badges: List<EarnedBadge>,
        @SerializedName("passengerFeedbackReports") val passengerFeedback: List<PassengerFeedback>,
        @SerializedName("improvementSuggestions") val improvementSuggestions: List<ImprovementSuggestion>,
        @SerializedName("tacUrl") val tacUrl: String,
        @SerializedName("violatedRules") val violatedRules: List<ViolatedRule>
    ) : Serializable

}
