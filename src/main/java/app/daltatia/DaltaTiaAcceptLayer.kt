/*
 * Binds a DaltaTia proposal to its long-press accept button. Initialization applies the proposal's
 * theme color and text and forwards clicks to clickListener. A started timer shows its countdown,
 * accepting swaps the timer for a loading state, and destroying the view detaches the click
 * listener.
 */
package app.daltatia

import android.graphics.Color
import android.view.View
import mapconfig.MapConfig
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.ui.widget.LongPressLoadingButton

internal class DaltaTiaAcceptLayer(
    private val daltaTia: DaltaTia,
    private val acceptButton: LongPressLoadingButton,
    private val clickListener: () -> Unit
) : DaltaTiaMapBehavior(daltaTia) {

  override fun onInitialize(daltaTiaMapConfig: MapConfig) {
    daltaTia?.let(::bindProposal)
    acceptButton.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View?) {
        clickListener()
      }
    })
  }

  private fun bindProposal(daltaTia: DaltaTia) {
    acceptButton.setThemeColor(Color.parseColor(daltaTia.themeColor))
    acceptButton.textView.text = daltaTia.buttonText
  }

  override fun onRideAccept() {
    // Stops the countdown first, then shows loading, and only then lets the base behavior handle
    // the accept.
    acceptButton.stopTimer()
    acceptButton.showLoading()
    super.onRideAccept()
  }

  override fun onTimerStarted(time: Long) {
    super.onTimerStarted(time)
    acceptButton.showTimer(time)
  }

  override fun onViewDestroyed() {
    super.onViewDestroyed()
    acceptButton.setOnClickListener(null)
  }
}
