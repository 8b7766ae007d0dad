package taxi.tap30.driver.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.FontWeight
import app.util.applyFont
import app.util.getDpToPixel
import app.util.gone
import app.util.setImageResourceCompat
import app.util.visible
import app.driver.resources.main.R
import taxi.tap30.driver.R.styleable

/**
 * Card view showing a main icon, a title, a description and a tools area
 * (text and icon) that can be replaced by a loading indicator.
 * An unread dot can also be shown on the card.
 *
 * @see CardView
 * @see TextView
 */
class CardItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Initializes CardItemView.
     */
    init {
        // Inflation must come before applyAttrs, because every setter it calls finds its child
        // view by id within this card.
        inflate(context, R.layout.view_carditem, this)
        // A 5 dp corner radius, converted to pixels for the current screen density.
        radius = getDpToPixel(5).toFloat()
        // The background is always white; no XML attribute overrides it.
        setCardBackgroundColor(ContextCompat.getColor(context, taxi.tap30.api.R.color.white))

        // Attributes are applied last, so XML values take precedence over whatever the inflated
        // layout defines.
        applyAttrs(context, attrs)
    }

    /**
     * Apply attributes come from xml.
     *
     * @param   context     [Context]
     * @param   attrs       [AttributeSet]
     *
     * @see     Context
     * @see     AttributeSet
     */
    private fun applyAttrs(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, styleable.CardItemView)?.let {
            // getResourceId returns the -1 default when the attribute is absent, and then no
            // setter runs and the layout's own drawable stays.
            it.getResourceId(styleable.CardItemView_mainicon, -1).takeIf { id ->
                id != -1
            }?.let { id ->
                setMainIcon(id)
            }
            // A missing string attribute skips the setter, so the view keeps its layout text and
            // visibility.
            it.getString(styleable.CardItemView_title)?.let { text ->
                setTitle(text)
            }
            // setDescription also forces the description view visible, so declaring this attribute
            // reveals it.
            it.getString(styleable.CardItemView_description)?.let { text ->
                setDescription(text)
            }
            it.getString(styleable.CardItemView_tools_text)?.let { text ->
                setToolsText(text)
            }
            // Colour attributes are applied only when the attribute is present in the XML.
            it.getColor(styleable.CardItemView_tools_color, -1).takeIf { color ->
                it.hasValue(styleable.CardItemView_tools_color)
            }?.let { color ->
                setToolsColor(color)
            }
            it.getResourceId(styleable.CardItemView_tools_icon, -1).takeIf { id ->
                id != -1
            }?.let { id ->
                setToolsIcon(id)
            }
            it.getColor(styleable.CardItemView_titleColor, -1).takeIf { color ->
                it.hasValue(styleable.CardItemView_titleColor)
            }?.let { color ->
                setTitleColor(color)
            }
            it.getColor(styleable.CardItemView_iconColor, -1).takeIf { color ->
                it.hasValue(styleable.CardItemView_iconColor)
            }?.let { color ->
                setIconColor(color)
            }

            // The TypedArray is recycled only after every read; it must not be read after this
            // point.
            it.recycle()
        }
    }

    /**
     * Hide the loading indicator and show the tools icon and text.
     */
    fun hideLoading() {
        findViewById<ImageView>(R.id.imageview_carditem_toolsicon).visible()
        findViewById<TextView>(R.id.textview_carditem_toolstext).visible()
        findViewById<ProgressBar>(R.id.progressbar_carditem_loading).gone()
        // This undoes showLoading; the two must stay symmetric in both the visibility changes and
        // isClickable.
        isClickable = true
        findViewById<ConstraintLayout>(R.id.rootItem).isEnabled = true
    }

    /**
     * Set description in the CardView.
     *
     * @param description Data that will be effect on description TextView.
     */
    fun setDescription(description: String) {
        findViewById<TextView>(R.id.textview_carditem_description).apply {
            visible()
            // The description always uses the LIGHT weight, and it is reapplied on each call.
            this.applyFont(FontWeight.LIGHT)
            this.text = description
        }
    }

    /**
     * Set the color of main icon filter.
     *
     * @param color color that will be applyed to main icon.
     */
    fun setIconColor(color: Int) {
        findViewById<ImageView>(R.id.imageview_carditem_mainicon).apply {
            setColorFilter(color)
        }
    }

    /**
     * Changes main icon in the CardView.
     *
     * @param resource Resource id that will be attached to main icon ImageView.
     */
    fun setMainIcon(@DrawableRes resource: Int) {
        findViewById<ImageView>(R.id.imageview_carditem_mainicon).apply {
            setImageResourceCompat(resource)
        }
    }

    /**
     * Changes click behavior of the CardItemView.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener goes to the inner rootItem layout rather than to the card itself, so taps
        // on that layout reach it.
        findViewById<ConstraintLayout>(R.id.rootItem).setOnClickListener(listener)
    }

    /**
     * Set title in the CardView.
     *
     * @param title Data that will be effect on title TextView.
     */
    fun setTitle(title: String) {
        findViewById<TextView>(R.id.textview_carditem_title).apply {
            // The default weight of applyFont is used here, and it matches the
            // SpannableStringBuilder overload below.
            applyFont()
            this.text = title
        }
    }

    /**
     * Set title color in the CardView.
     *
     * @param color Color that will be applyed to TextView.
     */
    fun setTitleColor(color: Int) {
        findViewById<TextView>(R.id.textview_carditem_title).setTextColor(color)
    }

    /**
     * Set the color of toolsText.
     *
     * @param color color that will be applyed to toolsText and toolsIcon.
     */
    fun setToolsColor(color: Int) {
        findViewById<TextView>(R.id.textview_carditem_toolstext).apply {
            setTextColor(color)
        }
        // One colour tints both the tools text and the tools icon.
        findViewById<ImageView>(R.id.imageview_carditem_toolsicon).setColorFilter(color)
    }

    /**
     * Set the new icon for tools.
     *
     * @param resource Resource id that will tbe set for tools.
     */
    fun setToolsIcon(@DrawableRes resource: Int) {
        findViewById<ImageView>(R.id.imageview_carditem_toolsicon).apply {
            setImageResourceCompat(resource)
        }
    }

    /**
     * Set the tools text in the CardItemView.
     *
     * @param toolsText Value that will be shown as the tools text.
     */
    fun setToolsText(toolsText: String) {
        findViewById<TextView>(R.id.textview_carditem_toolstext).apply {
            // Setting the text makes the view visible again, even after
            // setToolsTextVisibility(false) was called.
            visible()
            this.text = toolsText
        }
    }

    /**
     * Hide or show the tools text in the CardItemView.
     *
     * @param visible Status of the tools text, consider to be show or hide.
     */
    fun setToolsTextVisibility(visible: Boolean) {
        // GONE frees the view's layout space, while INVISIBLE would keep it.
        findViewById<TextView>(R.id.textview_carditem_toolstext).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Show or hide the unread dot.
     *
     * @param show Status of dot which can be show or hide.
     */
    fun toggleUnreadDot(show: Boolean) {
        findViewById<ImageView>(R.id.cardItemUnreadDotImage).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Changes the unread dot image in the CardView.
     *
     * @param imageResource Resource id that will be attached to unread dot ImageView.
     */
    fun setUnreadDotImageResource(@DrawableRes imageResource: Int) {
        findViewById<ImageView>(R.id.cardItemUnreadDotImage).setImageResource(imageResource)
    }

    /**
     * Show the loading indicator and hide the tools icon and text.
     */
    fun showLoading() {
        // Both tools views are hidden and the progress bar is shown in their place; hideLoading
        // reverses each step.
        findViewById<ImageView>(R.id.imageview_carditem_toolsicon).gone()
        findViewById<TextView>(R.id.textview_carditem_toolstext).gone()
        findViewById<ProgressBar>(R.id.progressbar_carditem_loading).visible()
        isClickable = false
        findViewById<ConstraintLayout>(R.id.rootItem).isEnabled = false
    }

    /**
     * This overload keeps the spans of the builder and applies the same font as setTitle(String).
     */
    fun setTitle(spannableStringBuilder: SpannableStringBuilder) {
        findViewById<TextView>(R.id.textview_carditem_title).apply {
            applyFont()
            this.text = spannableStringBuilder
        }
    }
}
