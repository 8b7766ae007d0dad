/*
 * Sends each main-screen visit to the static FlurryAgent as a plain event with no parameters, one
 * fixed event name per screen; the methods share no state.
 */
package app.flurry

import com.flurry.android.FlurryAgent

class FlurryAnalyticsAgentImpl : FlurryAnalyticsAgent {

    override fun reportVisitingHome() {
        FlurryAgent.logEvent("visiting_home")
    }

    override fun reportVisitingCredit() {
        FlurryAgent.logEvent("visiting_credit")
    }

    override fun reportVisitingProfile() {
        FlurryAgent.logEvent("visiting_profile")
    }

    override fun reportVisitingReferral() {
        FlurryAgent.logEvent("visiting_referral")
    }
}
