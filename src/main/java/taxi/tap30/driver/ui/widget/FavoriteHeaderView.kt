/*
 * Builds a header row of an icon and a title from an inflated layout, styled from XML attributes,
 * and lets callers switch it between an enabled and a disabled look. The constructor reads the
 * title, the text color and both drawables once. After that, enable and disable swap the title
 * color and the icon using the drawables kept in the two public fields.
 */
package taxi.tap30.driver.ui.widget

import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.driver.main.res.R
import app.util.getDrawableCompat
import taxi.tap30.driver.R.styleable
import android.content.Context

class FavoriteHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView: ImageView
    val titleTextView: TextView

    var enableDrawable: Drawable? = null
    var disableDrawable: Drawable? = null

    init {
        FrameLayout.inflate(context, R.layout.view_favoriteheaderview_favoritedestinations, this)

        imageView = findViewById(R.id.imageview_favoriteheader)
        titleTextView = findViewById(R.id.textview_favoriteheader_title)

        // Indexes 0 to 3 of the styled array are read below as the enabled drawable, the disabled
        // drawable, the title color and the title text; the array is recycled only after all four
        // are read.
        val styledAttr = context.obtainStyledAttributes(attrs, styleable.FavoriteHeaderView, defStyleAttr, 0)

        val titleText = styledAttr.getString(3)
        enableDrawable = styledAttr.getDrawableCompat(context, 0)
        disableDrawable = styledAttr.getDrawableCompat(context, 1)
        // -1 marks a missing color attribute, and in that case the layout's own text color stays.
        val titleColor = styledAttr.getColor(2, -1)

        titleTextView.text = titleText

        if (titleColor != -1) {
            titleTextView.setTextColor(titleColor)
        }

        enableDrawable?.let {
            imageView.setImageDrawable(it)
        }

        styledAttr.recycle()

    }

    /**
     * A null drawable leaves the current icon in place, so with no disabled drawable only the
     * title color changes.
     */
    fun disable() {
        titleTextView.setTextColor(ContextCompat.getColor(context, taxi.tap30.api.R.color.disableColor))
        disableDrawable?.let { imageView.setImageDrawable(it) }
    }

    fun enable() {
        titleTextView.setTextColor(ContextCompat.getColor(context, taxi.tap30.api.R.color.black))
        enableDrawable?.let { imageView.setImageDrawable(it) }
    }
}
