/*
 * Sets up a tutorial step with hint text from the key's string resource and LEFT direction, then
 * attaches the click handler.
 */
package taxi.tap30.driver.drive.features.inride

import android.view.View
import app.util.getDp
import app.tooltip.HighlightShape
import app.tooltip.HintDirection
import app.tooltip.TutorialBuilder
import app.tutorial.TutorialKey.LocalizedKey

class TutorialStepShapeLeft(
    private val screen: DriveScreen, private val hint: LocalizedKey, private val onClicked: (View) -> Unit
) : (TutorialBuilder) -> Unit {
    override fun invoke(tutorialBuilder: TutorialBuilder) {
        tutorialBuilder.tutorial {
            text = screen.getString(hint.stringResourceId)
            direction = HintDirection.LEFT
        }
        tutorialBuilder.onClicked = onClicked
        // The rounded-rectangle highlight takes 20dp, more than the 8dp the other shaped steps
        // use, with toInt truncating the converted pixel value.
        tutorialBuilder.shape = HighlightShape.RoundedRectangle(20.getDp().toInt())
    }
}
