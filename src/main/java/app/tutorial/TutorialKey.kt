package app.tutorial

import taxi.tap30.driver.core.R as CoreR
import taxi.tap30.driver.domain.entity.TutorialPayload

/**
 * Names the tutorials the app can show. A full-page tutorial carries its own payload, while each
 * localized key is a singleton pairing a string resource id with a fixed key string from the
 * companion object. Both hierarchies are sealed, so a when over TutorialKey or LocalizedKey can be
 * exhaustive without an else branch.
 */
sealed class TutorialKey {

    /**
     * Unlike the localized keys, this is a data class, so two instances are equal when their
     * payloads are equal.
     */
    data class FullPage(val payload: TutorialPayload) : TutorialKey()

    /**
     * Each subclass passes a core-module string resource and one of the companion constants, so
     * callers get both the resource and the identifier from a single object.
     */
    sealed class LocalizedKey(val stringResourceId: Int, val key: String) : TutorialKey() {
        object DaltaTiaButton : LocalizedKey(CoreR.string.ride_proposal_button_key_text, RIDE_PROPOSAL_BUTTON)

        object InRideRouting : LocalizedKey(CoreR.string.in_ride_routing_key_text, IN_RIDE_ROUTING)

        object InRideCancelDrive : LocalizedKey(CoreR.string.in_ride_cancel_drive_key_text, IN_RIDE_CANCEL_DRIVE)

        object InRideDriverArrived : LocalizedKey(CoreR.string.in_ride_status_button_driver_arrived_key_text, IN_RIDE_STATUS_BUTTON_DRIVER_ARRIVED)

        object InRideDriverOnBoard : LocalizedKey(CoreR.string.in_ride_status_button_driver_onboard_key_text, IN_RIDE_STATUS_BUTTON_DRIVER_ON_BOARD)

        object RideGuide : LocalizedKey(CoreR.string.ride_guide_key_text, RIDE_GUIDE)

        object InRideCall : LocalizedKey(CoreR.string.in_ride_call_key_text, IN_RIDE_CALL)

        object InRideSupport : LocalizedKey(CoreR.string.in_ride_support_key_text, IN_RIDE_SUPPORT)

        object LineRateIncome : LocalizedKey(CoreR.string.line_income_key_text, LINE_RATE_INCOME)

        object LineRideGuide : LocalizedKey(CoreR.string.line_ride_guide_key_text, LINE_RIDE_GUIDE)

        object LineRideGuidePassengerCount : LocalizedKey(CoreR.string.line_ride_guide_passenger_count_key_text, LINE_RIDE_GUIDE_PASSENGER_COUNT)

        object LineRideGuideSequence : LocalizedKey(CoreR.string.line_ride_guide_sequence_key_text, LINE_RIDE_GUIDE_SEQUENCE)

    }

    /**
     * The keys are compile-time constants, so they can serve in when branches and annotations;
     * each equals its own constant name.
     */
    companion object {
        const val RIDE_PROPOSAL_BUTTON = "RIDE_PROPOSAL_BUTTON"
        const val IN_RIDE_ROUTING = "IN_RIDE_ROUTING"
        const val IN_RIDE_CANCEL_DRIVE = "IN_RIDE_CANCEL_DRIVE"
        const val IN_RIDE_STATUS_BUTTON_DRIVER_ARRIVED = "IN_RIDE_STATUS_BUTTON_DRIVER_ARRIVED"
        const val IN_RIDE_STATUS_BUTTON_DRIVER_ON_BOARD = "IN_RIDE_STATUS_BUTTON_DRIVER_ON_BOARD"
        const val RIDE_GUIDE = "RIDE_GUIDE"
        const val IN_RIDE_CALL = "IN_RIDE_CALL"
        const val IN_RIDE_SUPPORT = "IN_RIDE_SUPPORT"
        const val LINE_RATE_INCOME = "LINE_RATE_INCOME"
        const val LINE_RIDE_GUIDE = "LINE_RIDE_GUIDE"
        const val LINE_RIDE_GUIDE_PASSENGER_COUNT = "LINE_RIDE_GUIDE_PASSENGER_COUNT"
        const val LINE_RIDE_GUIDE_SEQUENCE = "LINE_RIDE_GUIDE_SEQUENCE"

        const val FULL_PAGE = "FULL_PAGE"
    }
}
