/*
 * Sets up a tutorial step with hint text from the key's string resource and TOP direction, then
 * attaches the click handler.
 */
package taxi.tap30.driver.drive.features.inride

import android.view.View
import app.util.getDp
import app.tooltip.HighlightShape
import app.tooltip.HintDirection
import app.tooltip.TutorialBuilder
import app.tutorial.TutorialKey.LocalizedKey

class TutorialStepShapeTop(
    private val screen: DriveScreen, private val hint: LocalizedKey, private val onClicked: (View) -> Unit
) : (TutorialBuilder) -> Unit {
    override fun invoke(tutorialBuilder: TutorialBuilder) {
        tutorialBuilder.tutorial {
            text = screen.getString(hint.stringResourceId)
            direction = HintDirection.TOP
        }
        tutorialBuilder.onClicked = onClicked
        // Unlike TutorialStepPlainTop, this step also sets a rounded-rectangle highlight taking
        // 8dp, converted to pixels and truncated by toInt.
        tutorialBuilder.shape = HighlightShape.RoundedRectangle(8.getDp().toInt())
    }
}
