/*
 * Hosts the sign-up form, which collects first name, last name, email and an optional referral
 * code and passes them to a LoginPresenter. The fragment then acts as that presenter's view: it
 * toggles a progress overlay, shows errors in a red top snack bar and opens the splash screen on
 * success. A SignUpPresenterLoader is initialized in onActivityCreated and holds this view only
 * between onResume and onPause. The terms link opens the Tac URL taken from the navigation
 * arguments.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import di.auth.SignUpComponent
import app.navigation3.BaseFragment
import butterknife.BindView
import driver.app.resources.main.R
import javax.inject.Provider
import app.injection2.SignUpPresenterLoader
import app.injection2.TacNavArgs
import app.ride.navactions.MainNavigator
import app.presenter.LoginPresenter
import app.scope3.SignUpScreenFactory
import taxi.tap30.driver.core.entity.Tac
import taxi.tap30.driver.ui.widget.SignUpView
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder
import app.navigation5.openUrl

class SignUpScreen :
    BaseFragment<SignUpComponent>(R.layout.controller_signup),
    SignUpView.Listener,
    LoginPresenter.LoginView {
    @BindView(R.id.signupview_signup)
    lateinit var signUpView: SignUpView
    @BindView(R.id.framelayout_signup_progress)
    lateinit var progressLayout: FrameLayout
    @BindView(R.id.framelayout_signup_root)
    lateinit var rootLayout: FrameLayout

    lateinit var presenter: LoginPresenter

    @JvmField
    var presenterProvider: Provider<LoginPresenter>? = null

    @JvmField
    val lifecycle = SignUpPresenterLoader()
    val args: TacNavArgs by navArgs()
    /**
     * Read once from the nav args; a null Tac or null url makes the terms link do nothing.
     */
    val tac: Tac? by lazy { args.tac }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycle.initialize(this, presenterProvider)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps the last shown bar so hideError and dispose can dismiss it.
     */
    internal var errorSnackBar: TopSnackBar? = null

    override fun injectDependencies(component: SignUpComponent) {
        component.injectTo(this)
    }

    override fun getComponentBuilder(): SignUpScreenFactory {
        // Throws if the fragment is not attached to a context.
        return SignUpScreenFactory(context!!)
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        signUpView.setListeners(activity, this)

        signUpView.enableTac(object : SignUpView.OnTacLinkClickListener {
            override fun onClicked() {
                tac?.let {
                    it.url?.let {
                        openUrl(it)
                    }
                }
            }
        })
    }

    override fun onLoggedButtonClicked(fName: String, lName: String, mail: String, referralCode: String?) {
        hideKeyboard()
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard hidden when the window next takes
        // focus, not just now.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        presenter.onLoggedInClicked(fName, lName, mail, referralCode)
    }

    override fun hideError() {
        errorSnackBar?.dismiss()
    }

    override fun hideLoading() {
        // The overlay and the form's loading state always change together, here and in
        // showLoading.
        progressLayout.visibility = View.GONE
        signUpView.toggleLoading(false)
    }

    override fun showError(error: String) {
        errorSnackBar = TopSnackBarBuilder(rootLayout, error).setBackGroundResource(
            ContextCompat.getColor(
                context!!,
                taxi.tap30.api.R.color.red
            )
        ).build()
        errorSnackBar?.show()
    }

    /**
     * Throws ClassCastException if the host activity does not implement MainNavigator.
     */
    override fun showHomePage() {
        (activity as MainNavigator).navigateToSplash()
    }

    override fun showLoading() {
        progressLayout.visibility = View.VISIBLE
        signUpView.toggleLoading(true)
    }

    override fun onPause() {
        // Detaching before the base onPause means presenter callbacks cannot reach the view while
        // the fragment is paused.
        lifecycle.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycle.attachView(this)
    }

    override fun dispose() {
        signUpView.dispose()
        errorSnackBar?.dismiss()
        super.dispose()
    }


}
