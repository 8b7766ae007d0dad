/*
 * Shows a background check's details with its price and a pay button, and responds to a presenter
 * that carries out the payment. The price travels in the controller's argument bundle, while the
 * factory in the companion sets the after-payment callback on the instance itself. The presenter
 * is reached through a loader binder tied to view creation, attach, detach and destroy. While a
 * payment is loading, a spinner takes the place of the price label and the button is disabled.
 * When the presenter reports payment done, the callback runs and the controller removes itself.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.di.BackgroundDetailsComponent
import app.injection2.BackgroundDetailsLoaderBinder
import app.navigation3.BaseController
import app.presenter.BackgroundTollPresenter
import app.scope2.ScopedComponent
import app.scope3.BackgroundDetailsScreenFactory
import app.util.setUpErrorMode
import app.util.toPersianDigits
import driver.ui.BackgroundPaymentView
import javax.inject.Provider
import taxi.tap30.driver.R
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder

/**
 * The background check's details with the price of the check and a button that pays it; a paid
 * check closes the screen and tells whoever opened it.
 */
class BackgroundDetailsController(bundle: Bundle) : BaseController<BackgroundDetailsComponent>(bundle), BackgroundPaymentView {

    /**
     * paymentTextView is read in onCreateView, so it has to be assigned by the time
     * super.onCreateView returns, or access throws.
     */
    lateinit var titleTextView: TextView
    lateinit var detailsTextView: TextView
    lateinit var paymentTextView: TextView
    lateinit var progressbar: ProgressBar
    lateinit var paymentButton: FrameLayout

    @JvmField
    var presenterProvider: Provider<BackgroundTollPresenter>? = null
    /**
     * Read by onPayClicked. Calling that before the presenter is assigned throws.
     */
    lateinit var presenter: BackgroundTollPresenter
    private val presenterDelegate = BackgroundDetailsLoaderBinder()
    /**
     * Stored only on this instance, not in the bundle. A controller rebuilt from its bundle alone
     * has no callback and just closes after payment.
     */
    private var onPaymentClicked: (() -> Unit)? = null
    private var snackBar: TopSnackBar? = null

    override fun getLayoutId() = R.layout.controller_background_details

    override fun getComponentBuilder(): ScopedComponent<BackgroundDetailsComponent, *> =
        BackgroundDetailsScreenFactory(applicationContext!!)

    override fun injectDependencies(component: BackgroundDetailsComponent) {
        component.injectTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        presenterDelegate.initialize(this, presenterProvider)
        // If no price was stored, args.getInt returns 0. For 25000, the label is the payment
        // string followed by the toman string filled with 25000 in Persian digits.
        paymentTextView.text = view.context.getString(R.string.payment) + " " + view.context.getString(R.string.toman, args.getInt(KEY_PRICE).toPersianDigits(true))
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterDelegate.attachView(this)
    }

    override fun onDetach(view: View) {
        presenterDelegate.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        presenterDelegate.destroy(this)
        super.onDestroy()
    }

    override fun dispose() {
        snackBar?.dismiss()
        super.dispose()
    }

    fun onPayClicked() {
        presenter.onPaymentClicked()
    }

    fun onToolbarBackClicked() {
        popCurrentController()
    }

    override fun updateBackgroundPaymentLoading(isLoading: Boolean) {
        // INVISIBLE instead of GONE keeps each view's space in the layout, so the button keeps its
        // size while the spinner and label swap.
        progressbar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        paymentTextView.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        // The button is disabled while loading, so it takes no taps until the presenter reports
        // the outcome.
        paymentButton.isEnabled = !isLoading
    }

    override fun showBackgroundTrollPaidMessage() {
        // The caller's callback runs first, while this controller is still on the stack, and only
        // then is it removed.
        onPaymentClicked?.invoke()
        popCurrentController()
    }

    override fun showError(message: String) {
        snackBar?.dismiss()
        // activity!! throws if an error arrives after the controller has left its activity.
        snackBar = TopSnackBarBuilder(activity!!, message)
            .showActionIcon(true)
            .setUpErrorMode(applicationContext)
            .build()
        snackBar?.show()
    }

    companion object {
        private const val KEY_PRICE = "price"

        /**
         * The price goes into the bundle under KEY_PRICE so onCreateView can read it back. The
         * callback is set on the new instance only.
         */
        fun createBackgroundDetailsController(price: Int, onPaymentClicked: () -> Unit) =
            BackgroundDetailsController(Bundle().apply { putInt(KEY_PRICE, price) }).apply {
                this.onPaymentClicked = onPaymentClicked
            }
    }
}
