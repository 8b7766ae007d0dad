package app.util

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Sizes, visibility, fonts and images for views.
 */
object DimensionUtils {

    private val typefaces = HashMap<FontWeight, Typeface>()

    /** The pixel size of [dp] on this device, rounded to whole pixels. */
    @JvmStatic
    fun getDpToPixel(dp: Int): Int = Math.round(getDp(dp))

    /** The pixel size of [dp] on this device. */
    @JvmStatic
    fun getDp(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = Math.round(dp * context.resources.displayMetrics.density)

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** Shows [view] when [visible] holds, else removes it from the layout. */
    @JvmStatic
    fun visibleBy(view: View, visible: Boolean) {
        if (visible) visible(view) else gone(view)
    }

    /** The app font of [fontWeight], loaded from the assets once. */
    @JvmStatic
    fun getTypeface(fontWeight: FontWeight, assets: AssetManager): Typeface = synchronized(typefaces) {
        typefaces.getOrPut(fontWeight) {
            val path = when (fontWeight) {
                FontWeight.REGULAR, FontWeight.LIGHT -> "fonts/IRANSans.ttf"
                FontWeight.MEDIUM -> "fonts/Dana-Medium.ttf"
                FontWeight.BOLD -> "fonts/Dana-Bold.ttf"
            }
            Typeface.createFromAsset(assets, path)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun applyFont(textView: TextView, fontWeight: FontWeight = FontWeight.REGULAR) {
        textView.typeface = getTypeface(fontWeight, textView.context.assets)
    }

    /** Loads the image at [url] into [imageView], showing [placeholder] meanwhile and on failure. */
    @JvmStatic
    fun load(imageView: ImageView, url: String?, @DrawableRes placeholder: Int, circular: Boolean) {
        var options = RequestOptions().placeholder(placeholder).error(placeholder)
        if (circular) options = options.circleCrop()
        Glide.with(imageView).load(url).apply(options).into(imageView)
    }

    @JvmStatic
    fun getBitmapFromVectorDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)!!
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
