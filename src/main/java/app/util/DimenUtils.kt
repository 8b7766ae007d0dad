package app.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * Sizes in whole pixels and colours of the current theme.
 */
object DimenUtils {

    @JvmStatic
    fun getDp(dp: Int): Int = DimensionUtils.getDpToPixel(dp)

    /** The colour that the context's theme gives [attr]. */
    @JvmStatic
    fun getColorFromTheme(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
