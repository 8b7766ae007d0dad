package taxi.tap30.driver.core.entity

fun Drive.getActiveRide(): Ride? = ModelsExtensionsKt.getActiveRide(this)

fun Drive.getActiveRideIndex(): Int? = ModelsExtensionsKt.getActiveRideIndex(this)

fun Drive.getActiveRideSequenceNumber(): Int? = ModelsExtensionsKt.getActiveRideSequenceNumber(this)

fun Drive.getActiveRideStatus(): RideStatus? = ModelsExtensionsKt.getActiveRideStatus(this)

fun Drive.isComplete(): Boolean = ModelsExtensionsKt.isComplete(this)

val Drive.needsRating: Boolean get() = ModelsExtensionsKt.getNeedsRating(this)

/**
 * Where the driver heads now: the active ride's origin until the driver arrives there, then its
 * first destination. Null without an active ride or once it has ended.
 */
fun Drive.getDriverDestination(): Location? {
    val ride = getActiveRide() ?: return null
    return when (ride.status) {
        RideStatus.DRIVER_ASSIGNED -> ride.origin.location
        RideStatus.DRIVER_ARRIVED, RideStatus.ON_BOARD -> ride.destinations.first().location
        else -> null
    }
}

/**
 * True while the driver is on the way to pick up the active ride's passenger.
 */
fun Drive.shouldNavigateToCurrentDrive(): Boolean = getActiveRideStatus() == RideStatus.DRIVER_ASSIGNED

fun ServiceCategoryType.rideTypeTitleResource(): Int = ModelsKt.rideTypeTitleResource(this)
