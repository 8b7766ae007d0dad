/*
 * Wraps a MaterialButton and a ProgressBar inflated from a layout and configured from
 * LoadingButton styleable attributes at construction. showLoading disables the button, blanks its
 * text and shrinks its icon while showing the progress bar; hideLoading reverses this using the
 * text and icon size that showLoading captured. The text field holds the label to restore, so
 * setText updates it as well as the button. Click listeners are forwarded to the inner button
 * rather than set on this layout.
 */
package taxi.tap30.driver.core.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.util.DimenUtils
import com.google.android.material.button.MaterialButton
import taxi.tap30.driver.core.R

class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Tint restored on enable; it stays null when no lbiconTint attribute is given.
     */
    private var iconTint: ColorStateList? = null
    private var text: CharSequence? = null
    /**
     * Icon size in pixels saved by showLoading for hideLoading to put back.
     */
    private var iconSize: Int = 0
    private val progressBar: ProgressBar
    private val button: MaterialButton

    init {
        // Inflated without attaching, then added with addView once configured.
        val root: View = LayoutInflater.from(context).inflate(R.layout.loading_button, this, false)
        button = root.findViewById(R.id.loadingButton)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton)

        val icon = attributes.getResourceId(R.styleable.LoadingButton_lbicon, 0)

        if (icon > 0) {
            this.button.icon = ContextCompat.getDrawable(context, icon)
            // When an icon is present, padding becomes 20dp at the start and 8dp at the end.
            button.setPaddingRelative(DimenUtils.getDp(20), 0, DimenUtils.getDp(8), 0)
        }

        val backgroundTintResourceId = attributes.getResourceId(R.styleable.LoadingButton_lbbackgroundTint, 0)

        if (backgroundTintResourceId > 0) {
            val backgroundColorTint = ContextCompat.getColorStateList(context, backgroundTintResourceId)
            button.backgroundTintList = backgroundColorTint
        }

        // The -100 default marks the attribute as absent; any value set selects Gravity.END.
        val iconGravity = attributes.getInt(R.styleable.LoadingButton_lbiconGravity, -100)

        if (iconGravity != -100) {
            button.iconGravity = Gravity.END
        }

        val iconTintResourceId = attributes.getResourceId(R.styleable.LoadingButton_lbiconTint, 0)

        if (iconTintResourceId > 0) {
            iconTint = ContextCompat.getColorStateList(context, iconTintResourceId)
            button.iconTint = iconTint
        }

        val textResourceId = attributes.getResourceId(R.styleable.LoadingButton_lbtext, 0)
        if (textResourceId > 0) {
            text = context.getString(textResourceId)
        }

        // The TypedArray is recycled only after every attribute has been read.
        attributes.recycle()
        progressBar = root.findViewById(R.id.loadingProgress)
        this.button.text = text
        progressBar.visibility = View.GONE

        addView(root)

    }


    fun hideLoading() {
        isClickable = true
        isEnabled = true
        isFocusable = true
        button.isEnabled = true
        button.iconSize = iconSize
        button.text = text
        progressBar.visibility = View.GONE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
        // When enabled, the saved tint is applied if one exists, otherwise the current tint is
        // kept; when disabled, the tint comes from R.color.content_inverse_text.
        button.iconTint = if (enabled) iconTint
                ?: button.iconTint else ContextCompat.getColorStateList(button.context, R.color.content_inverse_text)

    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        button.setOnClickListener(listener)
    }

    fun setText(string: String) {
        text = string
        button.text = text
    }

    fun showLoading() {
        isClickable = false
        isEnabled = false
        isFocusable = false
        button.isEnabled = false
        // The label and icon size are captured only when not already loading, so a second
        // showLoading call does not overwrite them with the blank text and size 1 set below.
        if (progressBar.visibility != View.VISIBLE) {
            iconSize = button.iconSize
            text = button.text
        }
        // Shrinks the icon to 1 pixel so the progress bar shows alone.
        button.iconSize = 1
        button.text = ""
        progressBar.visibility = View.VISIBLE
    }


}
