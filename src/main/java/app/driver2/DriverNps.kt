package app.driver2

import json.JsonName
import app.dto.EarnedBadge
import java.io.Serializable

/**
 * Only description is nullable, so callers must handle its absence while score and color are
 * non-null.
 */
data class DriverNps(
    @JsonName("score") val score: Float,
    @JsonName("color") val color: String,
    @JsonName("description") val description: String?
) : Serializable {

    data class PassengerFeedback(
        @JsonName("title") val title: String,
        @JsonName("color") val color: String,
        @JsonName("statusText") val statusText: String,
        @JsonName("scorePercentage") val scorePercentage: Float
    ) : Serializable

    data class ImprovementSuggestion(
        @JsonName("title") val title: String,
        @JsonName("color") val color: String,
        @JsonName("description") val description: String
    ) : Serializable

    data class ViolatedRule(
        @JsonName("text") val text: String,
        @JsonName("color") val color: String
    ) : Serializable

    /**
     * The JSON key passengerFeedbackReports maps to the shorter property passengerFeedback. Every
     * list element type is Serializable, since one non-serializable element would break
     * serializing Conduct.
     */
    data class Conduct(
        @JsonName("nps") val nps: DriverNps,
        @JsonName("badges") val badges: List<EarnedBadge>,
        @JsonName("passengerFeedbackReports") val passengerFeedback: List<PassengerFeedback>,
        @JsonName("improvementSuggestions") val improvementSuggestions: List<ImprovementSuggestion>,
        @JsonName("tacUrl") val tacUrl: String,
        @JsonName("violatedRules") val violatedRules: List<ViolatedRule>
    ) : Serializable

}
