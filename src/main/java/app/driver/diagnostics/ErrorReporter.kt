/*
 * Implements AnalyticsAgent by routing each call to one of two sinks. Every driver-action report
 * builds an event name, adds a JSONObject of properties when it has arguments, and passes both
 * through logEvent to the shared Amplitude instance. Every report named with ToFabric writes to
 * Crashlytics as a log line, a logged exception, or both. No state is kept between calls.
 */
package app.driver.diagnostics

import com.amplitude.api.Amplitude
import com.crashlytics.android.Crashlytics
import org.json.JSONObject
import taxi.tap30.driver.core.entity.SettlementStatus
import taxi.tap30.driver.core.entity.SettlementType

/**
 * Driver actions go to Amplitude as events; unexpected states go to Crashlytics as logged
 * exceptions.
 */
class ErrorReporter : AnalyticsAgent {

    override fun reportSelectedHomeNavigationItem() = logEvent("home_navigation_item")

    override fun reportProfileNavigationItem() = logEvent("profile_navigation_item")

    /**
     * Enum arguments are sent by their name, so renaming an enum constant changes the recorded
     * value.
     */
    override fun reportRevenueNavigationItem(isBalanceNegative: Boolean, status: SettlementStatus, type: SettlementType) =
        logEvent(
            "revenue_navigation_item",
            JSONObject()
                .put("is_balance_negative", isBalanceNegative)
                .put("settlement_status", status.name)
                .put("settlement_type", type.name)
        )

    override fun reportTouchedDaltaTiaButton() = logEvent("touched_ride_proposal_button")

    /**
     * answerTime is widened to Double before it is put into the JSONObject.
     */
    override fun reportAcceptedDaltaTia(answerTime: Float) =
        logEvent("accepted_ride_proposal", JSONObject().put("answer_time", answerTime.toDouble()))

    override fun reportReRouteButtonClicked() = logEvent("re_route_button_clicked")

    override fun reportLineOptOutFinalConfirmed(isConfirmed: Boolean) =
        logEvent("line_opt_out_final_confirmed", JSONObject().put("is_confirmed", isConfirmed))

    override fun reportOptionalUpdate(version: String) =
        logEvent("optional_update", JSONObject().put("version", version))

    override fun reportForceUpdate(version: String) =
        logEvent("force_update", JSONObject().put("version", version))

    /**
     * Only a log line is written, so this report never shows up as a logged exception.
     */
    override fun reportGooglePlayServicesStateToFabric(event: String, result: Int, version: Int) {
        Crashlytics.log("$event: result=$result version=$version")
    }

    /**
     * The details are wrapped in an IllegalStateException so they are recorded as an exception;
     * e.g. isDetached=false yields the message "event: Name isDetached=false".
     */
    override fun reportPresenterNotInitializedInOnAttachToFabric(event: String, className: String, isDetached: Boolean) {
        Crashlytics.logException(IllegalStateException("$event: $className isDetached=$isDetached"))
    }

    /**
     * The event is logged first, so it sits in the log just before the exception.
     */
    override fun reportExceptionalErrorToFabric(event: String, throwable: Throwable) {
        Crashlytics.log(event)
        Crashlytics.logException(throwable)
    }

    override fun reportInitRetryButtonUnacceptableStateToFabric(throwable: Throwable) {
        Crashlytics.logException(throwable)
    }

    override fun reportSecurityExceptionToFabric(throwable: Throwable) {
        Crashlytics.logException(throwable)
    }

    /**
     * Reports with no arguments pass null properties.
     */
    private fun logEvent(name: String, properties: JSONObject? = null) {
        Amplitude.getInstance().logEvent(name, properties)
    }
}
