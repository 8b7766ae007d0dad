/*
 * A routing button built on a theme-wrapping LinearLayout. init inflates view_routing into itself
 * and binds its views with ButterKnife. Clicks on the container reach routingListener.route() only
 * while isEnable is true. enable and disable toggle that flag and swap the container background,
 * and each does nothing if the state is already as asked. Bindings are released on detach and
 * bound again on attach, with Unbinder.EMPTY marking the unbound state.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import driver.app.main.res.R

import taxi.tap30.ui.themewrapper.LinearLayoutThemeWrapper

class RoutingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutThemeWrapper(context, attrs, defStyleAttr) {


    @BindView(R.id.textview_routing)
    lateinit var routingText: TextView

    @BindView(R.id.imageview_routingview)
    lateinit var routingIcon: ImageView

    @BindView(R.id.linearlayout_routing)
    lateinit var container: LinearLayout

    /**
     * setListener sets this and dispose clears it. While it is null, clicks do nothing.
     */
    var routingListener: RoutingListener? = null

    var isEnable = true

    var layoutInflater: LayoutInflater

    var unbinder: Unbinder

    init {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.view_routing, this, true)
        unbinder = ButterKnife.bind(this)
    }

    /**
     * themeColor is ignored: the container always gets route_button_background filled with white.
     * The cast requires that drawable to be a GradientDrawable, otherwise it throws
     * ClassCastException.
     */
    override fun applyTheme(themeColor: String) {
        container.setBackgroundResource(R.drawable.route_button_background)
        (container.background as GradientDrawable).setColor(Color.WHITE)

    }

    fun disable() {
        if (isEnable) {
            isEnable = false
            container.background =
                ContextCompat.getDrawable(context, R.drawable.view_circle_disable)
        }
    }

    fun dispose() {
        this.routingListener = null
    }

    fun enable() {
        if (!isEnable) {
            isEnable = true
            container.background = ContextCompat.getDrawable(context, R.drawable.view_circle)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This rebinds only after onDetachedFromWindow has reset unbinder. The first attach keeps
        // the binding made in init.
        if (unbinder == Unbinder.EMPTY) {
            unbinder = ButterKnife.bind(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the ButterKnife bindings. Reattaching this view binds them again.
        unbinder.unbind()
        // EMPTY is the sentinel that onAttachedToWindow checks.
        unbinder = Unbinder.EMPTY
    }

    @OnClick(R.id.linearlayout_routing)
    fun onRoutingClick() {
        // While disabled, a click is swallowed instead of being passed to the listener.
        if (isEnable) {
            routingListener?.route()
        }
    }

    fun setListener(onSubstitutedListener: RoutingListener?) {
        this.routingListener = onSubstitutedListener
    }


    interface RoutingListener {
        fun route()
    }
}
