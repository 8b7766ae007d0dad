/*
 * Shows one rating choice as a round tinted icon with four looks: normal, selected, not selected
 * and loading. The init block reads styled attributes into one StateConfig per look, and config
 * can replace them later. Assigning state picks the matching StateConfig and passes its color,
 * image and padding to applyBackgroundColor, showImage or showLoading, and applyPadding. Only
 * NORMAL leaves the view clickable. Configs are read only when state is assigned, so a config
 * change shows after the next state write.
 */
package taxi.tap30.driver.core.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import taxi.tap30.driver.core.R
import app.util.getDpToPixel
import app.util.getDrawableCompat

/**
 * Custom View To implement Rating for Passenger
 */
class RateImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * The initializer does not run the setter, so until state is first assigned the view shows the
     * inflated layout rather than the normal config.
     */
    var state: RateState = RateState.NORMAL
        set(value) {
            field = value

            // Each branch changes only what its config supplies: a null or -1 color, a null image
            // or a null padding leaves the previous background, icon or padding in place.
            when (value) {
                RateState.NORMAL -> {
                    isClickable = true
                    isEnabled = true
                    applyBackgroundColor(normalConfig?.color)
                    showImage(normalConfig?.image)
                    normalConfig?.padding?.let { applyPadding(it) }
                }
                RateState.SELECTED -> {
                    isClickable = false
                    isEnabled = false
                    applyBackgroundColor(selectedConfig?.color)
                    showImage(selectedConfig?.image)
                    selectedConfig?.padding?.let { applyPadding(it) }

                }
                RateState.NOT_SELECTED -> {
                    isClickable = false
                    isEnabled = false
                    applyBackgroundColor(notSelectedConfig?.color)
                    showImage(notSelectedConfig?.image)
                    notSelectedConfig?.padding?.let { applyPadding(it) }
                }
                // Loading never reads an image, and showLoading hides the icon. Leaving loading
                // needs a state whose config has a non-null image, because showImage with null
                // keeps the spinner visible.
                RateState.LOADING -> {
                    isClickable = false
                    isEnabled = false
                    applyBackgroundColor(loadingConfig?.color)
                    loadingConfig?.padding?.let { applyPadding(it) }
                    showLoading()
                }
            }
        }

    val loadingView: ProgressBar
    val iconView: ImageView
    private val containerView: FrameLayout
    var normalConfig: StateConfig? = null
    var selectedConfig: StateConfig? = null
    var notSelectedConfig: StateConfig? = null
    var loadingConfig: StateConfig? = null

    init {
        inflate(context, R.layout.view_rateimageview, this)
        loadingView = findViewById(R.id.rateImageViewLoading)
        iconView = findViewById(R.id.rateImageViewIcon)
        containerView = findViewById(R.id.rateImageViewContainer)


        // Values read here become the initial configs, and the typed array is recycled at the end
        // of init.
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.RateImageView)

        // One padding, 12 dp when the attribute is absent, is shared by the normal, selected and
        // not-selected configs. Loading reads its own padding with the same default.
        val padding = ta.getDimensionPixelOffset(
            R.styleable.RateImageView_image_padding,
            getDpToPixel(12)
        )

        val normalIcon = ta.getDrawableCompat(context, R.styleable.RateImageView_rate_normal_image)
        // A default of -1 matches the value applyBackgroundColor skips, so a missing color
        // attribute keeps the existing background.
        val normalBg =
            ta.getColor(R.styleable.RateImageView_rate_normal_bg_color, -1)
        normalConfig = StateConfig(normalBg, normalIcon, padding)

        val selectedIcon =
            ta.getDrawableCompat(context, R.styleable.RateImageView_rate_selected_image)
        val selectedBg =
            ta.getColor(R.styleable.RateImageView_rate_selected_bg_color, -1)
        selectedConfig = StateConfig(selectedBg, selectedIcon, padding)

        val notSelectedIcon =
            ta.getDrawableCompat(context, R.styleable.RateImageView_rate_not_selected_image)
        val notSelectedBg =
            ta.getColor(R.styleable.RateImageView_rate_not_selected_bg_color, -1)
        notSelectedConfig = StateConfig(notSelectedBg, notSelectedIcon, padding)

        val loadingBg =
            ta.getColor(R.styleable.RateImageView_rate_loading_bg_color, -1)
        val loadingPadding =
            ta.getDimensionPixelOffset(R.styleable.RateImageView_loading_padding, getDpToPixel(12))
        // This config has no image, which matches the LOADING branch showing the spinner instead.
        loadingConfig = StateConfig(loadingBg, padding = loadingPadding)


        loadingView.isIndeterminate = true
        ta.recycle()
    }

    /**
     * Replaces all four configs at once, nulls included, and takes loading before notSelected.
     * Nothing is redrawn until state is assigned again.
     */
    fun config(
        normalConfig: StateConfig?,
        selectedConfig: StateConfig?,
        loadingConfig: StateConfig?,
        notSelectedConfig: StateConfig?
    ) {
        this.normalConfig = normalConfig
        this.selectedConfig = selectedConfig
        this.loadingConfig = loadingConfig
        this.notSelectedConfig = notSelectedConfig
    }


    fun applyBackgroundColor(color: Int?) {
        color?.let {
            // -1 marks a state without its own background color
            if (it != -1) {
                // Each call builds a new oval drawable, so the background becomes a filled circle
                // of the given color, sized to the view.
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.OVAL
                drawable.setColor(it)
                background = drawable
            }
        }
    }

    /**
     * The defaults mean "change nothing": the state setter's helpers skip color -1 and a null
     * image or padding.
     */
    data class StateConfig(
        var color: Int? = -1,
        var image: Drawable? = null,
        var padding: Int? = null
    )

    fun showLoading() {
        iconView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
    }

    /**
     * A null drawable returns without touching visibility, so whatever the previous state showed,
     * spinner or icon, stays.
     */
    fun showImage(drawable: Drawable?) {
        drawable?.let {
            loadingView.visibility = View.GONE
            iconView.visibility = View.VISIBLE

            iconView.setImageDrawable(it)
        }
    }

    /**
     * Padding goes on the inner container, the same on all four sides, and insets the icon or
     * spinner within the round background.
     */
    fun applyPadding(padding: Int) {
        containerView.setPadding(padding, padding, padding, padding)
    }

    enum class RateState {
        NORMAL,
        SELECTED,
        LOADING,
        NOT_SELECTED
    }
}
