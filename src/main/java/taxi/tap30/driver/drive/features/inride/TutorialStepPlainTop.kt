/*
 * Sets up a tutorial step with exactly the same settings as TutorialStepPlain: hint text from the
 * key's string resource, TOP direction, and the click handler.
 */
package taxi.tap30.driver.drive.features.inride

import android.view.View
import app.tooltip.HintDirection
import app.tooltip.TutorialBuilder
import app.tutorial.TutorialKey.LocalizedKey

class TutorialStepPlainTop(
    private val screen: DriveScreen, private val hint: LocalizedKey, private val onClicked: (View) -> Unit
) : (TutorialBuilder) -> Unit {
    override fun invoke(tutorialBuilder: TutorialBuilder) {
        tutorialBuilder.tutorial {
            text = screen.getString(hint.stringResourceId)
            direction = HintDirection.TOP
        }
        // No shape, margin or other option is changed, so the builder keeps whatever it already
        // held.
        tutorialBuilder.onClicked = onClicked
    }
}
