/*
 * Renders a rounded, translucent card with an optional icon, an optional title and description,
 * and an action button that is always shown. As in NotifackView, each setter stores its field and
 * calls applyValues. That call does nothing until init has read the XML attributes, set inited and
 * inflated the layout. applyValues shows the views whose field is non-null, hides the rest, and
 * wires the button to the action property. Only title, description, button text and card alpha go
 * into the saved Bundle.
 */
package taxi.tap30.driver.ui.widget.notifack

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils

import app.util.DimensionUtils
import app.util.FontWeight

import app.driver.ui.resources.R

import taxi.tap30.driver.R.styleable

class NotifackWithActionView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(
    context,
    set,
    defStyle
) {

    var inited = false

    /**
     * Text size in sp; null leaves the title's current size untouched.
     */
    var titleSize: Float? = null
        set(value) {
            field = value
            applyValues()
        }

    var title: String? = null
        set(value) {
            field = value
            applyValues()
        }

    /**
     * Body text under the title; null hides that view.
     */
    var desctiption: String? = null
        set(value) {
            field = value
            applyValues()
        }

    /**
     * Starts empty, so the button shows no text until some is set.
     */
    var actionButtonText = ""
        set(value) {
            field = value
            applyValues()
        }

    var actionButtonColor = MESSAGE_DEFAULT_COLOR
        set(value) {
            field = value
            applyValues()
        }

    var cardAlpha = 0.85F
        set(value) {
            field = value
            applyValues()
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            applyValues()
        }

    /**
     * Set by inflate in init; applyValues reads it only after inited is true.
     */
    lateinit var insideView: View

    var action: () -> Unit = {}
        set(value) {
            field = value
            applyValues()
        }

    private fun applyValues() {
        if (!inited) return

        // The card colour comes from NotifackView.DEFAULT_COLOR, with only the alpha taken from
        // cardAlpha: 0.85 × 255 = 216.75, truncated to 216.
        val newColor = ColorUtils.setAlphaComponent(NotifackView.DEFAULT_COLOR, (cardAlpha * 255).toInt())

        val shape = GradientDrawable()
        shape.setColor(newColor)
        shape.cornerRadius = DimensionUtils.getDpToPixel(5).toFloat()
        background = shape

        insideView.apply {
            // Each optional child follows one pattern: the let yields the non-null view from
            // apply, so the run branch that hides the view executes only when the field is null.
            icon?.let { icon ->
                findViewById<ImageView>(R.id.imageview_notifackwithaction_icon).apply {
                    visibility = View.VISIBLE
                    setImageDrawable(icon)
                }
            } ?: run { findViewById<ImageView>(R.id.imageview_notifackwithaction_icon).visibility = View.GONE }

            title?.let {
                findViewById<TextView>(R.id.textview_notifackwithaction_title).apply {
                    text = it
                    DimensionUtils.applyFont(this, FontWeight.BOLD)
                    visibility = View.VISIBLE
                    // Applied in scaled pixels, so 18f gives 18sp; a null titleSize does nothing,
                    // so a size set earlier stays in place.
                    titleSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
                }
            } ?: run { findViewById<TextView>(R.id.textview_notifackwithaction_title).visibility = View.GONE }

            desctiption?.let {
                findViewById<TextView>(R.id.textview_notifackwithaction_description).apply {
                    text = it
                    visibility = View.VISIBLE
                    DimensionUtils.applyFont(this, FontWeight.MEDIUM)
                }
            } ?: run { findViewById<TextView>(R.id.textview_notifackwithaction_description).visibility = View.GONE }

            // The button is made visible on every call, even when actionButtonText is empty.
            findViewById<TextView>(R.id.textview_notifackwithaction_button).apply {
                text = actionButtonText
                // The listener reads action at click time, so assigning action later takes effect
                // without a new listener.
                setOnClickListener { action() }
                DimensionUtils.applyFont(this, FontWeight.MEDIUM)
                visibility = View.VISIBLE
            }


        }


    }

    init {
        init(context, set)
    }

    private fun init(context: Context, set: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(set, styleable.NotifackWithActionView)
        // The attribute value wins; otherwise the current field, still null during construction,
        // is kept.
        title = typedArray.getString(styleable.NotifackWithActionView_title) ?: title
        desctiption = typedArray.getString(styleable.NotifackWithActionView_description) ?: desctiption
        // Falls back to the empty default when the attribute is missing.
        actionButtonText = typedArray.getString(styleable.NotifackWithActionView_actionText)
            ?: actionButtonText
        actionButtonColor = typedArray.getColor(styleable.NotifackWithActionView_actionColor, actionButtonColor)
        // Recycled only after every attribute has been read; the TypedArray must not be touched
        // after this.
        typedArray.recycle()
        // Set before inflating so the final applyValues goes through; no setter runs between here
        // and the inflate.
        inited = true
        insideView = inflate(context, R.layout.layout_notifackwithaction, this)

        cardElevation = DimensionUtils.getDpToPixel(4).toFloat()
        isClickable = true

        applyValues()
    }

    /**
     * A Bundle from onSaveInstanceState takes this path; anything else is passed straight to
     * CardView.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is Bundle) {
            super.onRestoreInstanceState(parcelable.getParcelable(SAVED_STATE))
            title = parcelable.getString(TITLE)
            desctiption = parcelable.getString(DESCRIPTION)
            actionButtonText = parcelable.getString(ACTION_BUTTON_TEXT)
            // The current alpha is kept if the key is missing.
            cardAlpha = parcelable.getFloat(CARD_ALPHA, cardAlpha)

            applyValues()

            return
        }
        super.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()

        // The parent's state is nested under SAVED_STATE so restore can return it to CardView
        // before setting the fields.
        bundle.putParcelable(SAVED_STATE, super.onSaveInstanceState())
        bundle.putString(TITLE, title)
        bundle.putString(DESCRIPTION, desctiption)
        bundle.putString(ACTION_BUTTON_TEXT, actionButtonText)
        bundle.putFloat(CARD_ALPHA, cardAlpha)
        return bundle
    }

    companion object {
        const val ERROR_DEFAULT_COLOR = -0x3ae6e7

        const val MESSAGE_DEFAULT_COLOR = -0xff9a24

        /**
         * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; renaming one means
         * state saved under the old name is no longer found.
         */
        const val TITLE = "title"

        const val DESCRIPTION = "description"

        const val ACTION_BUTTON_TEXT = "actionButtonText"

        const val SAVED_STATE = "savedState"

        const val CARD_ALPHA = "card_alpha"
    }
}
