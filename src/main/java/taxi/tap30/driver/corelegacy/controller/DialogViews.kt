/*
 * Builds, entirely in code, the dialog layout shared by DialogController and DialogFragment, and
 * disables a card's buttons when one of them starts loading. dialogView stacks an optional image,
 * the title and description texts, and one button per non-null config, in the order of the given
 * list, on a white card centred in a dimmed frame. A click on the frame goes to onOutsideClick;
 * the card is clickable, so touches on it do not reach the frame. showLoading expects its button's
 * parent to be that card.
 */
package taxi.tap30.driver.corelegacy.controller

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DimensionUtils
import dialog.builder.ButtonConfig
import dialog.builder.ImageConfig
import dialog.builder.TextConfig

/** The three buttons a dialog may have. */
internal enum class DialogButtonKind { POSITIVE, NEGATIVE, NEUTRAL }

/**
 * A dimmed full-size layer with a white card in its middle: the image, the title, the
 * description, then the buttons that are configured. [onOutsideClick] runs on a touch of the
 * dimmed layer; [onClick] on a button.
 */
internal fun dialogView(
    context: Context,
    image: ImageConfig?,
    title: TextConfig?,
    description: TextConfig?,
    buttons: List<Pair<DialogButtonKind, ButtonConfig?>>,
    onOutsideClick: () -> Unit,
    onClick: (DialogButtonKind, Button) -> Unit
): View {
    val density = context.resources.displayMetrics.density
    val padding = (24 * density).toInt()
    val card = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(padding, padding, padding, padding)
        background = ColorDrawable(Color.WHITE)
        isClickable = true
    }
    // A zero resource id means no image; a size of 0 or less falls back to wrap content, and any
    // other size gives a square of that many pixels.
    if (image != null && image.resourceId != 0) {
        card.addView(ImageView(context).apply {
            setImageResource(image.resourceId)
            if (image.tintColor != 0) setColorFilter(image.tintColor)
        }, if (image.size > 0) LinearLayout.LayoutParams(image.size, image.size) else LinearLayout.LayoutParams(WRAP, WRAP))
    }
    listOfNotNull(title, description).forEach { config ->
        card.addView(TextView(context).apply {
            gravity = Gravity.CENTER
            // Missing text leaves the TextView empty; a zero colour or a non-positive size keeps
            // the default.
            config.text?.applyTo(this)
            if (config.colorResource != 0) setTextColor(ContextCompat.getColor(context, config.colorResource))
            if (config.textSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize)
            config.font?.let { DimensionUtils.applyFont(this, it) }
        }, LinearLayout.LayoutParams(MATCH, WRAP).apply { topMargin = padding / 2 })
    }
    buttons.forEach { (kind, config) ->
        if (config == null) return@forEach
        card.addView(Button(context).apply {
            text = config.text
            if (config.textColorResource != 0) setTextColor(ContextCompat.getColor(context, config.textColorResource))
            // A raw backgroundColor wins over backgroundColorResource when both are set; with
            // neither, the button keeps its default background.
            when {
                config.backgroundColor != 0 -> setBackgroundColor(config.backgroundColor)
                config.backgroundColorResource != 0 -> setBackgroundColor(ContextCompat.getColor(context, config.backgroundColorResource))
            }
            if (config.textSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize)
            setOnClickListener { onClick(kind, this) }
        }, LinearLayout.LayoutParams(MATCH, WRAP).apply { topMargin = padding / 2 })
    }
    return FrameLayout(context).apply {
        // A semi-transparent black layer behind the card.
        background = ColorDrawable(0x99000000.toInt())
        isClickable = true
        setOnClickListener { onOutsideClick() }
        // Margins of 24 dp on each side keep the card off the screen edges, and the card is
        // centred vertically at its wrapped height.
        addView(card, FrameLayout.LayoutParams(MATCH, WRAP, Gravity.CENTER).apply { setMargins(padding, 0, padding, 0) })
    }
}

/** A loadable button stays up and shows that it works: every button of its card is disabled. */
internal fun Button.showLoading() {
    // The cast throws if the button has no ViewGroup parent; in dialogView that parent is the
    // card.
    val parent = parent as ViewGroup
    // Disables every Button among the siblings, this one included, so no other click gets through
    // while loading.
    for (i in 0 until parent.childCount) parent.getChildAt(i).takeIf { it is Button }?.isEnabled = false
    // The ellipsis replaces the label, and nothing here restores it.
    text = "…"
}

private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
