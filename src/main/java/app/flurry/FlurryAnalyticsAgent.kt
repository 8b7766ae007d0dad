package app.flurry

/** Reports which main screens the driver visits. */
interface FlurryAnalyticsAgent {
    fun reportVisitingHome()

    fun reportVisitingCredit()

    fun reportVisitingProfile()

    fun reportVisitingReferral()
}
