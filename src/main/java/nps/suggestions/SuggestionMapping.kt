/*
 * Prepares improvement suggestions for display: one extension recolors a ProgressBar's progress
 * layer, the other copies each suggestion's title, color and description into the navigation
 * model, in list order.
 */
package nps.suggestions

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.widget.ProgressBar
import app.driver2.DriverNps
import taxi.tap30.driver.navigation.NpsImprovementSuggestionNto

/**
 * Expects layer 1 of the progress drawable to be a ScaleDrawable wrapping a GradientDrawable; any
 * other layout throws ClassCastException.
 */
fun ProgressBar.setColor(color: Int) {
    ((this.progressDrawable as LayerDrawable).getDrawable(1) as ScaleDrawable).drawable.let {
        (it as GradientDrawable).setColor(color)
    }
}

fun List<DriverNps.ImprovementSuggestion>.toNto(): NpsImprovementSuggestionNto {
    return NpsImprovementSuggestionNto(
        suggestions = map {
            NpsImprovementSuggestionNto.Suggestion(
                it.title,
                it.color,
                it.description
            )
        }
    )
}
