/*
 * Binds and unbinds the two history views of a TripHistoryItemAdapter.Holder. The constructor
 * looks up each required view by its id inside the given root view and assigns it to the holder.
 * unbind later clears both fields and drops the holder reference. It works only once: a second
 * call throws IllegalStateException because the stored reference is already null.
 */
package taxi.tap30.driver.ui.adapter

import butterknife.internal.Utils
import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import app.driver.res.generated.R
import taxi.tap30.driver.ui.widget.DriveHistoryView
import taxi.tap30.driver.ui.widget.RideHistoryView

class `TripHistoryItemAdapter$Holder_ViewBinding` : Unbinder {
  override fun unbind() {
    val target = this.target
    if (target == null) throw IllegalStateException("Bindings already cleared.")
    this.target = null
    // lateinit properties cannot be set to null from Kotlin, so their public JVM fields are cleared directly
    TripHistoryItemAdapter.Holder::class.java.getField("rideHistoryView").set(target, null)
    TripHistoryItemAdapter.Holder::class.java.getField("driveHistoryView").set(target, null)
  }

  private var target: TripHistoryItemAdapter.Holder? = null

  @UiThread
  constructor(target: TripHistoryItemAdapter.Holder, source: View) {
    this.target = target

    target.rideHistoryView = Utils.findRequiredViewAsType<RideHistoryView>(source, R.id.item_ridehistory,
        "field 'rideHistoryView'", RideHistoryView::class.java)
    target.driveHistoryView = Utils.findRequiredViewAsType<DriveHistoryView>(source, R.id.item_drivehistory,
        "field 'driveHistoryView'", DriveHistoryView::class.java)
  }
}
