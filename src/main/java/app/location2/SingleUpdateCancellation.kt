/*
 * When the awaiting coroutine is cancelled, unregisters the pending single-update listener from
 * the tracker's LocationManager.
 */
package app.location2

class SingleUpdateCancellation(private val listener: SingleLocationListener, private val tracker: AndroidLocationTracker) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        tracker.locationManager.removeUpdates(listener)
    }
}
