@file:JvmName("ViewUtils")

package app.util

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import androidx.fragment.app.Fragment

fun View.visible() = DimensionUtils.visible(this)

fun View.gone() = DimensionUtils.gone(this)

fun View.invisible() = DimensionUtils.invisible(this)

fun View.visibleBy(visible: Boolean) = DimensionUtils.visibleBy(this, visible)

fun TextView.applyFont(fontWeight: FontWeight = FontWeight.REGULAR) = DimensionUtils.applyFont(this, fontWeight)

fun getDpToPixel(dp: Int): Int = DimensionUtils.getDpToPixel(dp)

fun getDp(dp: Int): Float = DimensionUtils.getDp(dp)

@get:JvmName("dpToPixel")
val Int.dpToPixel: Int
    get() = DimensionUtils.getDpToPixel(this)

val Int.dp: Int
    get() = DimensionUtils.getDpToPixel(this)

fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = ResourceUtils.getColorCompat(context, colorRes)

@JvmName("colorCompat")
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ResourceUtils.getColorCompat(this, colorRes)

fun getDrawableCompat(context: Context, @DrawableRes drawableRes: Int): Drawable? =
    ResourceUtils.getDrawableCompat(context, drawableRes)

@JvmName("drawableCompat")
fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? = ResourceUtils.getDrawableCompat(this, drawableRes)

/** The drawable at [index] of these attributes, inflated with the context's theme. */
fun TypedArray.getDrawableCompat(context: Context, @StyleableRes index: Int): Drawable? {
    val drawableRes = getResourceId(index, 0)
    return if (drawableRes != 0) ResourceUtils.getDrawableCompat(context, drawableRes) else null
}

fun getColorFromTheme(context: Context, @AttrRes attr: Int): Int = DimenUtils.getColorFromTheme(context, attr)

@JvmName("colorFromTheme")
fun Context.getColorFromTheme(@AttrRes attr: Int): Int = DimenUtils.getColorFromTheme(this, attr)

fun ImageView.setImageResourceCompat(@DrawableRes drawableRes: Int) = ViewExtensions2.setImageResourceCompat(this, drawableRes)

fun Fragment.popBackStack() = NavigationExtensions.popBackStack(this)
