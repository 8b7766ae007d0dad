package taxi.tap30.driver.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import taxi.tap30.api.R
import taxi.tap30.driver.R.styleable

/**
 * TextView widget with two different disable and enable states.
 *
 * Note : This view uses a gradientDrawable instead a png or webp drawable.
 */
class CircularButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Despite their names, these fields hold resolved colour ints from getColor, not resource ids.
     */
    private var enableBackgroundColorResource: Int = 0
    private var enableTextColorResource: Int = 0
    private var disableBackgroundColorResource: Int = 0
    private var disableTextColorResource: Int = 0

    /**
     * Initializes Circular button. uses passed attributes to init widget.
     */
    init {
        // With null attrs, init never runs. Gravity is not centred, no state is applied, and all
        // four colours stay 0, so a later enable() or disable() sets a transparent background and
        // text colour.
        attrs?.let {
            init(context, attrs)
        }
    }

    /**
     * Initializes view. It also sets some properties of [CircularButton].
     *
     * @param   context    [Context]
     * @param   attrs      [AttributeSet]
     *
     * @see     Context
     * @see     AttributeSet
     * @see     styleable.CircularButton
     */
    private fun init(context: Context, attrs: AttributeSet) {
        // Gravity is centred here so that the label sits in the middle of the oval.
        gravity = Gravity.CENTER
        context.obtainStyledAttributes(attrs, styleable.CircularButton).let {
            enableBackgroundColorResource = it.getColor(styleable.CircularButton_e_bg_color,
                    ContextCompat.getColor(context, R.color.colorAccent))
            enableTextColorResource = it.getColor(styleable.CircularButton_e_text_color,
                    ContextCompat.getColor(context, R.color.white))
            disableBackgroundColorResource = it.getColor(styleable.CircularButton_d_bg_color,
                    ContextCompat.getColor(context, R.color.gray))
            disableTextColorResource = it.getColor(styleable.CircularButton_d_text_color,
                    ContextCompat.getColor(context, R.color.white))
            // The mode attribute defaults to true, which starts the button enabled.
            if (it.getBoolean(styleable.CircularButton_mode, true)) enable() else disable()
            // The TypedArray is recycled after the last read and must not be used afterwards.
            it.recycle()
        }
    }

    /**
     * Set custom background to become the background of the [CircularButton].
     *
     * @param   color    Provided background color for this view.
     *
     * @see     Drawable
     */
    private fun setBackground(@ColorInt color: Int) {
        // The drawable has a single solid colour and an oval shape, so it is a circle only when
        // the view's width equals its height.
        val background = GradientDrawable().apply {
            gradientType = GradientDrawable.RADIAL_GRADIENT
            setColor(color)
            shape = GradientDrawable.OVAL
        }
        // This resolves to View.setBackground(Drawable), not to the private Int overload above, so
        // it does not recurse.
        setBackground(background)
    }

    /**
     * Changes the state of [CircularButton] to disabled.
     */
    fun disable() {
        isClickable = false
        setBackground(disableBackgroundColorResource)
        setTextColor(disableTextColorResource)
    }

    /**
     * Changes the state of [CircularButton] to enabled.
     */
    fun enable() {
        isClickable = true
        setBackground(enableBackgroundColorResource)
        setTextColor(enableTextColorResource)
    }
}
