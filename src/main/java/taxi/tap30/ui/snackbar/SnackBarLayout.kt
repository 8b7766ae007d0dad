/*
 * A RelativeLayout that inflates the snackbar body into itself and builds a message bar from it.
 * One setUp call sizes it, aligns its texts, shows an outlined action button or a close icon,
 * applies colours and can pad the top under a translucent status bar. animateChildrenIn and
 * animateChildrenOut then fade the children. Child views are looked up once in onFinishInflate and
 * later read with !!, so setUp and the animation methods need those lookups to have succeeded.
 * Across the setup parameters, 0 means "keep the current value" or "use the default".
 */
package taxi.tap30.ui.snackbar

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import taxi.tap30.ui.R

class SnackBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  RelativeLayout(context, attrs) {

  /**
   * Child references stay null until onFinishInflate fills them in.
   */
  private var primaryMessageTextView: TextView? = null
  private var actionView: TextView? = null
  private var secondaryMessageTextView: TextView? = null
  private var actionLayout: LinearLayout? = null
  /**
   * Holds at most one listener; each setter call replaces the previous one, and null clears it.
   */
  private var mOnAttachStateChangeListener: SnackBarLayout.OnAttachStateChangeListener? = null
  private var mOnLayoutChangeListener: SnackBarLayout.OnLayoutChangeListener? = null

  init {
    // A clickable view consumes its touch events, so taps on the bar do not fall through to views
    // underneath.
    isClickable = true
    // Passing this as root attaches the inflated children directly to this layout.
    LayoutInflater.from(getContext())
      .inflate(R.layout.view_snackbar_include, this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    mOnAttachStateChangeListener?.onViewAttachedToWindow(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    mOnAttachStateChangeListener?.onViewDetachedFromWindow(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // findViewById returns null for a missing id, and every later !! on that field would then
    // throw.
    primaryMessageTextView =
      findViewById(R.id.textview_topsnackbar_primarymessage)
    actionView = findViewById(R.id.view_topsnackbar_action)
    secondaryMessageTextView =
      findViewById(R.id.textview_topsnackbar_secondarymessage)
    actionLayout = findViewById(R.id.linearlayout_topsnackbar_action)
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)
    // Only layout passes that changed the bounds reach the listener.
    if (changed) {
      mOnLayoutChangeListener?.onLayoutChange(this, left, top, right, bottom)
    }
  }

  fun dismiss() {
    // Only the action layout's click listener is cleared; its visibility stays as it is.
    actionLayout?.setOnClickListener(null)
  }

  fun setOnAttachStateChangeListener(
    listener: SnackBarLayout.OnAttachStateChangeListener?
  ) {
    mOnAttachStateChangeListener = listener
  }

  fun setOnLayoutChangeListener(listener: SnackBarLayout.OnLayoutChangeListener?) {
    mOnLayoutChangeListener = listener
  }

  private fun setUpPrimaryTextView(
    message: String?,
    primaryGravity: Int
  ) {
    primaryMessageTextView!!.text = message
    // A gravity of 0 leaves the text's existing gravity in place.
    if (primaryGravity != 0) {
      primaryMessageTextView!!.gravity = primaryGravity
    }
  }

  private fun setUpSecondaryTextView(
    secondaryMessage: String?,
    secondaryGravity: Int
  ) {
    // GONE, not INVISIBLE, so a missing secondary message takes no space in the layout.
    if (secondaryMessage == null) {
      secondaryMessageTextView!!.visibility = View.GONE
    } else {
      secondaryMessageTextView!!.visibility = View.VISIBLE
      if (secondaryGravity != 0) {
        secondaryMessageTextView!!.gravity = secondaryGravity
      }
      secondaryMessageTextView!!.text = secondaryMessage
    }
  }

  private fun setUpTextAndBackGroundColor(
    textColor: Int,
    backgroundColor: Int
  ) {
    // A colour int of 0 selects the white default, so fully transparent black cannot be passed as
    // a colour.
    if (textColor != 0) {
      primaryMessageTextView!!.setTextColor(textColor)
      secondaryMessageTextView!!.setTextColor(textColor)
      actionView!!.setTextColor(textColor)
    } else {
      primaryMessageTextView!!.setTextColor(context.resources.getColor(R.color.ui_white))
      secondaryMessageTextView!!.setTextColor(context.resources.getColor(R.color.ui_white))
      actionView!!.setTextColor(context.resources.getColor(R.color.ui_white))
    }
    if (backgroundColor != 0) {
      setBackgroundColor(backgroundColor)
    } else {
      setBackgroundColor(resources.getColor(R.color.ui_success_snackbar_background))
    }
  }

  private fun setUpTextViewsGravity(
    primaryGravity: Int,
    secondaryGravity: Int
  ) {
    // This sets the layout gravity, meaning the view's position inside its LinearLayout parent,
    // while setUpPrimaryTextView sets the text gravity inside the view.
    if (primaryGravity != 0) {
      changeViewGravity(primaryGravity, primaryMessageTextView!!)
    }
    if (secondaryGravity != 0) {
      changeViewGravity(secondaryGravity, secondaryMessageTextView!!)
    }
  }

  private fun setUpActionView(
    actionTitle: String?,
    dismissAnimation: Boolean,
    textColor: Int,
    backgroundColor: Int
  ) {
    // The view is made visible first, and only the last branch hides it again.
    actionView!!.visibility = View.VISIBLE
    if (actionTitle != null) {
      // Builds an outlined, rounded button: a 1 dp stroke in the text colour, a fill in the
      // background colour, a 4 dp radius and 8/4 dp padding. At densityDpi 320 that is a 2 px
      // stroke, an 8 px radius and 16/8 px padding.
      val mDrawable = GradientDrawable()
      val radios = dpToPx(4)

      if (textColor != 0) {
        mDrawable.setStroke(dpToPx(1), textColor)
      } else {
        mDrawable.setStroke(dpToPx(1), context.resources.getColor(R.color.ui_white))
      }
      if (backgroundColor != 0) {
        mDrawable.setColor(backgroundColor)
      } else {
        mDrawable.setColor(
            resources.getColor(R.color.ui_success_snackbar_background)
        )
      }
      mDrawable.cornerRadius = radios.toFloat()
      actionView!!.setPadding(
          dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4)
      )
      actionView!!.setBackgroundDrawable(mDrawable)
      actionView!!.text = actionTitle
    } else if (dismissAnimation) {
      // With no title but dismissAnimation set, the close drawable becomes the background and no
      // text is set.
      actionView!!.setBackgroundResource(R.drawable.white_close)
    } else {
      actionView!!.visibility = View.GONE
    }
  }

  private fun setUpHeight(height: Int) {
    // 0 keeps the inflated height; any other value becomes an exact height in pixels.
    if (height == 0) {
      return
    }
    val params = layoutParams
    params.height = height
    // Reassigning layoutParams makes the view request a new layout.
    layoutParams = params
  }

  /**
   * Steps run in this order: height, alignment, action view, texts, status-bar padding, then
   * colours. Colours come last, so they reach all three text views whether or not each is visible.
   */
  fun setUp(
    primaryMessage: String,
    secondaryMessage: String?,
    primaryGravity: Int,
    secondaryGravity: Int,
    backgroundColor: Int,
    textColor: Int,
    minHeight: Int,
    dismissAnimation: Boolean,
    actionTitle: String?,
    shouldConsiderTranslucentStatusBar: Boolean
  ) {
    // A polite live region lets accessibility services announce the content without interrupting
    // current speech.
    ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
    setUpHeight(minHeight)
    /**
     * Align text views
     */
    setUpTextViewsGravity(primaryGravity, secondaryGravity)

    /**
     * Set up Action View
     */
    setUpActionView(actionTitle, dismissAnimation, textColor, backgroundColor)

    setUpPrimaryTextView(primaryMessage, primaryGravity)

    /**
     * Set up snackBarSecondaryText
     */
    setUpSecondaryTextView(secondaryMessage, secondaryGravity)

    // The window flag is read only when the caller asks for it.
    if (shouldConsiderTranslucentStatusBar) {
      setTranslucentStatusBar(isTranslucentStatusBar())
    }

    /**
     * Set up TextColor and Background Color
     */
    setUpTextAndBackGroundColor(textColor, backgroundColor)
  }

  fun animateChildrenIn(
    delay: Int,
    duration: Int
  ) {
    Log.d(TOP_SNACK_BAR_LAYOUT, "SnackbarLayout : animateChildrenIn")
    // Alpha is reset to 0 before the fade so the animation always starts from invisible. Only the
    // primary text and a visible action view fade, with the same delay and duration; the secondary
    // text keeps its alpha.
    ViewCompat.setAlpha(primaryMessageTextView!!, 0f)
    ViewCompat.animate(primaryMessageTextView!!)
      .alpha(1f)
      .setDuration(duration.toLong())
      .setStartDelay(delay.toLong())
      .start()

    if (actionView!!.visibility == View.VISIBLE) {
      ViewCompat.setAlpha(actionView!!, 0f)
      ViewCompat.animate(actionView!!)
        .alpha(1f)
        .setDuration(duration.toLong())
        .setStartDelay(delay.toLong())
        .start()
    }
  }

  fun animateChildrenOut(
    delay: Int,
    duration: Int
  ) {
    Log.d(TOP_SNACK_BAR_LAYOUT, "SnackbarLayout : animateChildrenOut")
    // Mirrors animateChildrenIn, starting from full opacity and fading to 0.
    ViewCompat.setAlpha(primaryMessageTextView!!, 1f)
    ViewCompat.animate(primaryMessageTextView!!)
      .alpha(0f)
      .setDuration(duration.toLong())
      .setStartDelay(delay.toLong())
      .start()

    if (actionView!!.visibility == View.VISIBLE) {
      ViewCompat.setAlpha(actionView!!, 1f)
      ViewCompat.animate(actionView!!)
        .alpha(0f)
        .setDuration(duration.toLong())
        .setStartDelay(delay.toLong())
        .start()
    }
  }

  /**
   * adjust its position according to status bar height
   */
  private fun setTranslucentStatusBar(translucentStatusBar: Boolean) {
    // Only apply the padding if this window's status bar is translucent
    if (translucentStatusBar) {
      // The top padding is replaced by the status bar height, not added to it; the other sides
      // keep their padding.
      setPadding(
          paddingLeft, statusBarHeight, paddingRight,
          paddingBottom
      )
    }
  }

  private fun isTranslucentStatusBar(): Boolean {
    // Requires the view's context to be an Activity; any other context fails this cast.
    val flags = (context as Activity).window.attributes.flags
    // Bitmask test: true only when the FLAG_TRANSLUCENT_STATUS bit is set in the window's flags.
    return flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
  }

  /**
   * Returns the container LinearLayout, not the action TextView, so callers attach click listeners
   * to the whole action area.
   */
  fun getActionView(): LinearLayout {
    return actionLayout!!
  }

  private fun dpToPx(dp: Int): Int {
    val displayMetrics = context.resources.displayMetrics
    // Scales by densityDpi over the 160 dpi baseline, rounding to the nearest pixel. At
    // densityDpi 320, 4 dp gives 4 * 2 = 8 px, and 1 dp gives 2 px.
    val px = Math.round(dp * (displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()))
    return px
  }

  private fun changeViewGravity(
    gravity: Int,
    view: View
  ) {
    // The cast requires the view's parent to be a LinearLayout; reassigning the params triggers a
    // relayout.
    val params = (view.layoutParams as LinearLayout.LayoutParams)
    params.gravity = gravity
    view.layoutParams = params
  }

  val statusBarHeight: Int
    get() {
      // height of the system status bar, or 0 if the resource is missing
      var result = 0

      // The framework dimension is looked up by name on every read, so nothing is cached between
      // calls.
      val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
      if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
      }
      return result
    }

  /**
   * setUp does not use these callbacks; they only forward attach and detach events, with this
   * layout as the view argument.
   */
  interface OnAttachStateChangeListener {
    fun onViewAttachedToWindow(v: View)

    fun onViewDetachedFromWindow(v: View)
  }

  /**
   * Receives the new bounds, and only after a layout pass that changed them.
   */
  interface OnLayoutChangeListener {
    fun onLayoutChange(
      v: View,
      left: Int,
      top: Int,
      right: Int,
      bottom: Int
    )
  }

  companion object {

    /**
     * Log tag used by the two animation methods.
     */
    private val TOP_SNACK_BAR_LAYOUT = "SNACK_TopSnackBarLayout"
  }
}
