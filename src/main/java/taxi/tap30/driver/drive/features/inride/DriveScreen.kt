package taxi.tap30.driver.drive.features.inride

import org.koin.androidx.viewmodel.getViewModel
import org.koin.android.ext.android.getKoin
import android.view.View
import cartography.MapViewHandler
import drive.inride.DriveViewModel
import taxi.tap30.driver.core.entity.DaltaTia
import app.util.getDp
import app.tooltip.HighlightShape
import app.tooltip.HintDirection
import app.tooltip.TutorialBuilder
import app.tutorial.TutorialKey
import org.koin.androidx.viewmodel.ViewModelParameters

class DriveScreen : BaseDriveScreen() {

	// Resolved from Koin's default scope, without qualifier or parameters
	private val viewModel: DriveViewModel by lazy {
		val koin = getKoin()
		koin.getViewModel(
			ViewModelParameters(DriveViewModel::class, this, null, parameters = null)
		)
	}

	// Removes the map padding; a failure is only printed
	val resetMapPadding: MapViewHandler.() -> Unit = {
		try {
			setPadding(0, 0, 0, 0)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Places the hint above the target with a 64dp margin and an 8dp rounded highlight; the bottom
	 * variant differs only in direction and margin.
	 */
	fun topHintHighlight(
		hint: TutorialKey.LocalizedKey,
		onHintClicked: (View) -> Unit
	): TutorialBuilder.() -> Unit = {
		tutorial {
			text = getString(hint.stringResourceId)
			direction = HintDirection.TOP
			margin = getDp(64).toInt()
		}
		onClicked = onHintClicked
		shape = HighlightShape.RoundedRectangle(getDp(8).toInt())
	}

	fun bottomHintHighlight(
		hint: TutorialKey.LocalizedKey,
		onHintClicked: (View) -> Unit
	): TutorialBuilder.() -> Unit = {
		tutorial {
			text = getString(hint.stringResourceId)
			direction = HintDirection.BOTTOM
		}
		onClicked = onHintClicked
		shape = HighlightShape.RoundedRectangle(getDp(8).toInt())
	}

	/**
	 * The clicked View is ignored; only the captured proposal reaches the view model, which is
	 * created on first click if not yet used.
	 */
	fun daltaTiaClickListener(daltaTia: DaltaTia): (View) -> Unit = {
		onDaltaTiaClicked(daltaTia)
	}

	private fun onDaltaTiaClicked(daltaTia: DaltaTia) {
		viewModel.selectDaltaTia(daltaTia)
	}
}
