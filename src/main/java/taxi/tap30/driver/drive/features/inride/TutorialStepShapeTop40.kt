/*
 * Sets up a tutorial step with the same settings as TutorialStepShapeMargin, except that the
 * margin is 40dp instead of 32dp.
 */
package taxi.tap30.driver.drive.features.inride

import android.view.View
import app.util.getDp
import app.tooltip.HighlightShape
import app.tooltip.HintDirection
import app.tooltip.TutorialBuilder
import app.tutorial.TutorialKey.LocalizedKey

class TutorialStepShapeTop40(
    private val screen: DriveScreen, private val hint: LocalizedKey, private val onClicked: (View) -> Unit
) : (TutorialBuilder) -> Unit {
    override fun invoke(tutorialBuilder: TutorialBuilder) {
        tutorialBuilder.tutorial {
            text = screen.getString(hint.stringResourceId)
            direction = HintDirection.TOP
            // The 40dp margin is converted to pixels and truncated to Int by toInt.
            margin = 40.getDp().toInt()
        }
        tutorialBuilder.onClicked = onClicked
        // The highlight is a rounded rectangle taking 8dp, matching the other TOP-direction shaped
        // steps.
        tutorialBuilder.shape = HighlightShape.RoundedRectangle(8.getDp().toInt())
    }
}
