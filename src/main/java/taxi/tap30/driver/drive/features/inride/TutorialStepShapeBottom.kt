/*
 * Sets up a tutorial step with hint text from the key's string resource and BOTTOM direction, then
 * attaches the click handler.
 */
package taxi.tap30.driver.drive.features.inride

import android.view.View
import app.util.getDp
import app.tooltip.HighlightShape
import app.tooltip.HintDirection
import app.tooltip.TutorialBuilder
import app.tutorial.TutorialKey.LocalizedKey

class TutorialStepShapeBottom(
    private val screen: DriveScreen, private val hint: LocalizedKey, private val onClicked: (View) -> Unit
) : (TutorialBuilder) -> Unit {
    override fun invoke(tutorialBuilder: TutorialBuilder) {
        tutorialBuilder.tutorial {
            text = screen.getString(hint.stringResourceId)
            direction = HintDirection.BOTTOM
        }
        tutorialBuilder.onClicked = onClicked
        // The highlight becomes a rounded rectangle taking 8dp; getDp converts it to pixels and
        // toInt drops any fraction.
        tutorialBuilder.shape = HighlightShape.RoundedRectangle(8.getDp().toInt())
    }
}
