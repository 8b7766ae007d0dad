/*
 * Renders a rounded, translucent card with a title, an optional action label with a chevron, and
 * an optional leading image, all from one inflated layout. Each public setter stores its value and
 * calls applyValues, which rebuilds the background and shows or hides the child views based on the
 * current fields. The init block reads XML attributes while inited is still false, so those setter
 * calls return early. It then inflates the layout and applies everything once. State is saved as a
 * Bundle of these fields, with the parent's state nested inside it.
 */
package taxi.tap30.driver.ui.widget.notifack

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils

import app.util.DimensionUtils
import app.util.FontWeight
import app.util.ViewExtensions2

import app.driver.ui.resources.R

import taxi.tap30.driver.R.styleable

class NotifackView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(
    context,
    set,
    defStyle
) {

    /**
     * Guards applyValues: setters run while XML attributes are read, before insideView exists, and
     * this flag stays false until then.
     */
    var inited = false

    var title: String? = null
        set(value) {
            field = value
            applyValues()
        }

    var actionTitle: String? = null
        set(value) {
            field = value
            applyValues()
        }

    var color: Int = DEFAULT_COLOR
        set(value) {
            field = value
            applyValues()
        }

    var cardAlpha = 0.85F
        set(value) {
            field = value
            applyValues()
        }

    var icon: Int? = null
        set(value) {
            field = value
            applyValues()
        }

    /**
     * Set by inflate in init; every child lookup in applyValues goes through it, so it must be
     * assigned before applyValues gets past the inited check.
     */
    lateinit var insideView: View

    /**
     * The click listeners call this property when tapped, so a later assignment takes effect even
     * in listeners already set.
     */
    var action: () -> Unit = {}
        set(value) {
            field = value
            applyValues()
        }

    private fun applyValues() {
        if (!inited) return

        // Replaces the alpha byte of color with cardAlpha scaled to 0–255; the default 0.85 gives
        // 216.75, truncated to 216.
        val newColor = ColorUtils.setAlphaComponent(color, (cardAlpha * 255).toInt())

        val shape = GradientDrawable()
        shape.setColor(newColor)
        shape.cornerRadius = DimensionUtils.getDpToPixel(5).toFloat()
        background = shape


        insideView.findViewById<TextView>(R.id.notifackTitle).apply {
            text = title
            DimensionUtils.applyFont(this, FontWeight.MEDIUM)
        }

        // A null actionTitle skips the let, and onNoActionTitle hides both the label and the
        // chevron; otherwise the let yields the non-null view from apply, so the fallback does not
        // also run.
        actionTitle?.let { t ->
            insideView.findViewById<TextView>(R.id.notifackActionTitle).apply {
                text = t
                DimensionUtils.applyFont(this, FontWeight.MEDIUM)
                visibility = View.VISIBLE
                setOnClickListener {
                    action()
                }
            }
            insideView.findViewById<ImageView>(R.id.notifackActionIcon).apply {
                visibility = View.VISIBLE
                ViewExtensions2.setImageResourceCompat(this, taxi.tap30.api.R.drawable.chevron_left)
                setOnClickListener {
                    action()
                }
            }
        } ?: onNoActionTitle()

        // A null icon hides the image; a resource id sets it and shows it.
        icon?.let { icon ->
            ViewExtensions2.setImageResourceCompat(insideView.findViewById<ImageView>(R.id.notifackImage), icon)
            insideView.findViewById<ImageView>(R.id.notifackImage).visibility = View.VISIBLE
        } ?: onNoIcon()

    }

    private fun onNoActionTitle() {
        insideView.findViewById<TextView>(R.id.notifackActionTitle).visibility = View.GONE
        insideView.findViewById<ImageView>(R.id.notifackActionIcon).visibility = View.GONE
    }

    private fun onNoIcon() {
        insideView.findViewById<ImageView>(R.id.notifackImage).visibility = View.GONE
    }

    init {
        init(context, set)
    }

    private fun init(context: Context, set: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(set, styleable.NotifackView)
        // The attribute wins, then the current value, then an empty string, so title is non-null
        // after construction.
        title = typedArray.getString(styleable.NotifackView_title) ?: title ?: ""
        actionTitle = typedArray.getString(styleable.NotifackView_actionTitle) ?: actionTitle
        color = typedArray.getColor(
            styleable.NotifackView_backgroundColor,
            color
        )
        // getResourceId returns -1 when the attribute is absent; takeIf turns that into null so
        // the current icon, null at construction, is kept.
        icon = typedArray.getResourceId(styleable.NotifackView_icon, -1)
            .let { it.takeIf { it != -1 } } ?: icon

        typedArray.recycle()
        inited = true
        // Attaches the layout's views under this card; applyValues finds the children through the
        // returned view.
        insideView = inflate(context, R.layout.layout_notifack, this)

        cardElevation = DimensionUtils.getDpToPixel(4).toFloat()
        isClickable = true

        applyValues()
    }

    companion object {
        const val DEFAULT_COLOR = -0x1
        const val KEY_SAVED_STATE = "savedState"
        const val KEY_TITLE = "title"
        const val KEY_COLOR = "color"
        const val KEY_CARD_ALPHA = "cardAlpha"
        const val KEY_ICON_RESOURCE = "iconResource"
        const val KEY_ACTION_TITLE = "actionTitle"
    }

    /**
     * Only a Bundle written by onSaveInstanceState takes this path; any other state goes straight
     * to CardView.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is Bundle) {
            super.onRestoreInstanceState(parcelable.getParcelable(KEY_SAVED_STATE))
            title = parcelable.getString(KEY_TITLE)
            // getInt returns 0 if the key is absent, though onSaveInstanceState always writes it.
            color = parcelable.getInt(KEY_COLOR)
            cardAlpha = parcelable.getFloat(KEY_CARD_ALPHA, cardAlpha)
            // 0 is what onSaveInstanceState stores when there is no icon
            icon = parcelable.getInt(KEY_ICON_RESOURCE).takeIf { it != 0 }
            // onSaveInstanceState omits this key when actionTitle is null, so this yields null and
            // the action views are hidden.
            actionTitle = parcelable.getString(KEY_ACTION_TITLE)
            applyValues()
            return
        }
        super.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // Nesting the parent's state under KEY_SAVED_STATE lets onRestoreInstanceState hand it
        // back to CardView before the fields are restored.
        bundle.putParcelable(KEY_SAVED_STATE, super.onSaveInstanceState())
        bundle.putString(KEY_TITLE, title)
        actionTitle?.let {
            bundle.putString(KEY_ACTION_TITLE, it)
        }
        bundle.putInt(KEY_ICON_RESOURCE, icon ?: 0)
        bundle.putInt(KEY_COLOR, color)
        bundle.putFloat(KEY_CARD_ALPHA, cardAlpha)
        return bundle
    }

}
