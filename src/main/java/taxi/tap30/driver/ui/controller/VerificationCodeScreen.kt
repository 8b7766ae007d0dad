package taxi.tap30.driver.ui.controller

import timber.log.Timber
import javax.inject.Provider
import io.reactivex.Observable
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.driver.client.resources.R as AppR
import app.navigation3.BaseFragment
import app.scope3.VerificationCodeBuilder
import butterknife.BindView
import com.google.android.gms.auth.api.phone.SmsRetriever
import di.auth.VerificationCodeComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.ride.navactions.MainNavigator
import core.prefs.localePref
import app.presenter.VerificationPresenter
import app.scope2.ScopedComponent
import taxi.tap30.api.R
import taxi.tap30.driver.core.entity.Tac
import taxi.tap30.driver.receiver.SmsBroadcastReceiver
import taxi.tap30.driver.ui.widget.KeyBoardButton
import taxi.tap30.driver.ui.widget.KeyBoardDetector
import taxi.tap30.driver.ui.widget.SmartButton
import taxi.tap30.driver.ui.widget.VerificationEditText
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder
import app.injection2.NavigationActions
import app.injection2.VerificationCodePresenterLoader
import app.injection2.VerificationCodeScreenArgs

class VerificationCodeScreen : BaseFragment<VerificationCodeComponent>(AppR.layout.controller_signinverificationcode),
    VerificationPresenter.VerificationView {
    // sms receiver instance
    lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    /**
     * Timer errors are logged only and are never rethrown to the caller.
     */
    object ThrowableLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("$t")
        }
    }

    companion object {
        const val ARG_NUMBER = "arg_number"
        const val TAG = "SMS_USER_CONSENT"
        /**
         * Must match the request code checked in onActivityResult.
         */
        const val REQ_USER_CONSENT = 100
    }

    /**
     * error snackbar
     * */
    internal var errorSnackBar: TopSnackBar? = null

    /**
     * disposable timer
     * */
    private var timerDisposable: Disposable? = null

    /**
     * scroll view bind
     * */
    var scrollView: ScrollView? = null

    /**
     * countdown timer text view bind
     * */
    @BindView(AppR.id.textview_signinverificationcode_countdouwntimer)
    lateinit var countDownTimerTextView: TextView

    /**
     * in correct number text view bind
     * */
    @BindView(AppR.id.textview_signinverificationcode_incorrectnumber)
    lateinit var inCorrectNumberTextView: TextView

    /**
     * presenter instance
     * */
    lateinit var presenter: VerificationPresenter

    /**
     * progress layout bind
     * */
    @BindView(AppR.id.framelayout_signinverificationcode_progress)
    lateinit var progressLayout: FrameLayout

    /**
     * root layout bind
     * */
    @BindView(AppR.id.framelayout_verification_root)
    lateinit var rootLayout: FrameLayout

    /**
     * send code smart button bind
     * */
    @BindView(AppR.id.smartbutton_signinverificationcode)
    lateinit var sendCodeSmartButton: SmartButton

    /**
     * verification edit text instance
     * */
    lateinit var verificationEditText: VerificationEditText

    /**
     * verification explain text view bind
     * */
    @BindView(AppR.id.textview_signinverificationcode_explain)
    lateinit var verificationExplainTextView: TextView

    /**
     * view attacher instance
     * */
    private val viewAttacher = VerificationCodePresenterLoader()


    @JvmField
    var presenterFactory: Provider<VerificationPresenter>? = null

    val args: VerificationCodeScreenArgs by navArgs()

    /**
     * The argument is read on first use and then cached for the fragment's lifetime.
     */
    val phoneNumber: String by lazy { args.phoneNumber }

    /**
     * key board button instance
     * */
    private val keyboardButton = KeyBoardButton()

    private val keyboardDetector=KeyBoardDetector()

    fun registerSmsReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()

        smsBroadcastReceiver.setSmsBroadcastReceiverListener(object : SmsBroadcastReceiver.Listener {
            override fun onSuccess(intent: Intent?) {
                intent?.let {
                    // The consent intent asks the user to share the SMS. Its result comes back in
                    // onActivityResult under REQ_USER_CONSENT.
                    startActivityForResult(it, REQ_USER_CONSENT)
                }
            }

            override fun onFailure() {
            }
        })

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only broadcasts from senders holding the SmsRetriever send permission reach this
        // receiver. It is registered on the activity and must be unregistered in onDestroyView.
        activity?.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }


    /**
     * on timer tick use case
     *
     * @param seconds | seconds of tick
     * */
    fun onTimerTick(seconds: Long?) {
        // A tick above 60 stops the timer, and ticks up to 60 update the text. A null tick throws
        // here.
        if (seconds!! > 60) {
            // dispose timer
            timerDisposable?.dispose()
        } else {
            // The timer is disposed only in onDestroy, so ticks can still arrive while the
            // fragment is detached. They are dropped then.
            if (isAdded) {
                // update timer text
                updateTimerText(seconds)
            }
        }
    }

    /**
     * create disposable timer for resending the code
     * or show the resend text if the timer is already disposed
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun createDisposableTimer() = timerDisposable.let {

        // if we don't have timer disposable
        if (it == null)
            // There are three states. With no timer, a new one starts. A running timer is left as
            // is. A disposed timer turns the text into the resend prompt.
            timerDisposable =
                    // create interval for timer
                    Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ seconds ->
                            // on timer tick use case
                            onTimerTick(seconds)
                        }, ThrowableLogger)
        else {
            // check if timer disposable is disposed or not
            if (it.isDisposed)
                // Skipped while detached, because there is no context to read resources from.
                context?.let { context ->
                    // timer disposable is disposed
                    // change count down text
                    countDownTimerTextView.text = context.getString(R.string.resend_code)

                    // set count down color to colorAccent
                    countDownTimerTextView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorAccent
                        )
                    )
                }
        }
    }

    /**
     * dispose views and their listeners
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun dispose() {
        // Listeners are cleared before super.dispose, so no click can reach the presenter during
        // teardown.
        sendCodeSmartButton.dispose()
        sendCodeSmartButton.setOnClickListener(null)
        countDownTimerTextView.setOnClickListener(null)
        inCorrectNumberTextView.setOnClickListener(null)
        keyboardButton.dispose()
        errorSnackBar?.dismiss()
        keyboardDetector.dispose()
        verificationEditText.dispose()
        super.dispose()
    }

    /**
     * @see BaseFragment
     * */
    override fun getComponentBuilder(): ScopedComponent<VerificationCodeComponent, *> =
        VerificationCodeBuilder(context!!)

    /**
     * dismiss error snack bar
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun hideError() {
        errorSnackBar?.dismiss()
    }

    /**
     * set progress layout visibility to gone
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun hideLoading() {
        // hide progress layout
        progressLayout.visibility = View.GONE

        // enable send code smart button
        sendCodeSmartButton.enableMode()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQ_USER_CONSENT) {
            // Denied consent, or a result with no data, leaves the field untouched.
            if (resultCode == RESULT_OK && intent != null) {
                val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let {
                    // Only the first run of five digits is used. "Code 12345" gives 12345,
                    // "123456" gives 12345, and a message with no five digits changes nothing.
                    val code = extractCode(it)
                    code?.let {
                        verificationEditText.setText(code)
                    }
                }
            }
        }
    }

    /**
     * class life cycle use case
     * dispose timer
     * call super destroy
     * */
    override fun onDestroy() {
        // The timer lives across view recreation and ends with the fragment itself.
        timerDisposable?.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each onViewCreated registers a fresh receiver on the activity, so each view teardown
        // must unregister it to keep registrations paired.
        if (activity != null) {
            // unregister sms retriever
            activity?.unregisterReceiver(smsBroadcastReceiver)
        }

    }

    /**
     * class life cycle
     * call super use case with [view] and [savedInstanceState]
     * find verification edit text and scroll view
     * enable send code smart button detector listener
     * add click listener to send code smart button
     * add click listener to textview count down
     * add click listener to in correct text view
     * open verification edit view key board
     * setup key board button
     * setup keyboard detector
     * register sms receiver and start sms user consent
     *
     * @param view | fragment view
     * @param savedInstanceState | fragment saved view state
     *
     * @see View
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize view components
        verificationEditText = view.findViewById(AppR.id.verificationedittext_signinverificationcode)
        scrollView = view.findViewById(AppR.id.scrollview_verificationcode)

        // enable detector for send code button
        sendCodeSmartButton.enableDetectorListener(*verificationEditText.editTexts)

        // add click listener to send code smart button
        sendCodeSmartButton.setOnClickListener {
            presenter.onSendCodeClicked(verificationEditText.text)
        }

        // add click listener to re send code text view
        countDownTimerTextView.setOnClickListener {
            // The presenter gets the current timer so it can tell a running countdown from a
            // finished one.
            presenter.onTimerClicked(timerDisposable, phoneNumber)
        }

        // open verification edit text
        verificationEditText.openKeyBoard()

        // add click listener to in correct number text view
        inCorrectNumberTextView.setOnClickListener {
            presenter.onInCorrectNumberClicked()
        }

        // listen to keyboard state
        keyboardButton.listenToKeyBoard(sendCodeSmartButton, rootLayout, activity!!)

        // setup keyboard detector
        keyboardDetector.listenToKeyBoard(rootLayout, activity!!,object : KeyBoardDetector.KeyBoardDetectorListener {
            override fun isKeyBoardOpen(isOpen: Boolean) {
                if (isOpen) {
                    // Posting waits until the layout has resized for the keyboard, so the scroll
                    // reaches the real bottom.
                    scrollView?.post {
                        scrollView?.fullScroll(ScrollView.FOCUS_DOWN)
                    }
                }
            }
        })


        verificationEditText.setOnCompletedListener(object : VerificationEditText.OnCompletedListener {
            override fun onCompleted(pin: String?) {
                // Submitting on completion reads the whole field rather than the pin argument, the
                // same as a button press.
                presenter.onSendCodeClicked(verificationEditText.text)
            }
        })


        registerSmsReceiver()


        startSmsRetriever(context = view.context)


    }

    /**
     * navigate to splash page
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun openHomePage() {
        (activity as MainNavigator).navigateToSplash()
        // change input mode
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }

    /**
     * navigate to signup page
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun openSignUpPage(tac: Tac) {
        // hide keyboard
        hideKeyboard()

        // navigate to signup page
        findNavController().navigate(NavigationActions.actionSignUp(tac))
    }

    /**
     * re create disposable timer
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun reCreateDisposableTimer() {
        // set timer disposable to null
        timerDisposable = null

        // create disposable timer
        createDisposableTimer()
    }

    /**
     * shows snackbar with custom [error] string
     *
     * @param error | content of error snack bar
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun showError(error: String) {
        // Only the latest snackbar is kept, and hideError and dispose dismiss just that one.
        errorSnackBar =
                // create error snackbar builder
                TopSnackBarBuilder(contentView = rootLayout, message = error)
                    // set background resource
                    .setBackGroundResource(
                        ContextCompat.getColor(
                            context!!,
                            R.color.red
                        )
                    )
                    // build error snack bar
                    .build()

        // show error snack bar
        errorSnackBar?.show()
    }

    /**
     * change progress layout visibility to visible
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun showLoading() {
        // show progress layout
        progressLayout.visibility = View.VISIBLE

        // disable send code smart button
        sendCodeSmartButton.disableMode()
    }

    /**
     * shows an error to user
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun showNullProfileError() = context!!.getString(R.string.error_null_profile_in_registration).let {
        // show error
        showError(it)
    }

    /**
     * update number text view
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun showNumber() {
        // The preference is read when the delegate is first accessed, so the current locale
        // applies on each call.
        val locale by localePref()
        // The phone number is formatted with the user's locale before it goes into the explanation
        // text.
        verificationExplainTextView.text = resources.getString(
            R.string.signinverificationcode_explain, String.format(
                Locale(locale),
                "%s",
                phoneNumber
            )
        )
    }

    /**
     * popping back to the phone number page
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun showPhoneNumberPage() {
        // Returns to the previous destination on the back stack.
        findNavController().popBackStack()

    }

    /**
     * shows security exception
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun showSecurityException() = context!!.getString(R.string.error_multiple_tap30_driver_installed).let {
        // show error
        showError(it)
    }

    /**
     * update verification edit text
     *
     * @see VerificationPresenter.VerificationView
     * */
    override fun showVerificationCode(code: String) {
        // update verification edit text
        verificationEditText.setText(code.toString())

        // change window soft input mode
        activity!!.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
    }


    /**
     * update timer text
     *
     * @param seconds | seconds of timer text
     *
     * */
    override fun updateTimerText(seconds: Long) {
        context?.let {
            // change count down color
            countDownTimerTextView.setTextColor(
                ContextCompat.getColor(it, R.color.grey)
            )

            // Shows the seconds left, with digits formatted for the fa locale. For example, tick
            // 15 shows 45 and tick 60 shows 0.
            String.format(Locale("fa"), "%d", 60 - seconds).let {
                val string = context!!.getString(R.string.x_second_to_resend_code, it)
                val spannableString = SpannableString(string)
                val colorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(context!!, R.color.black)
                )
                // The span colors characters 0 to 11 of the formatted text black, so the
                // translated string must be at least 11 characters long or setSpan throws
                // IndexOutOfBoundsException.
                spannableString.setSpan(colorSpan, 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                countDownTimerTextView.text = spannableString
            }

            // At tick 60 the countdown text set just above is replaced by the resend text in
            // accent color. The next tick, 61, disposes the timer in onTimerTick.
            if (seconds == 60L) {
                // update count down text
                countDownTimerTextView.text = context!!.getString(R.string.resend_code)

                // change count down color to accent
                countDownTimerTextView.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.colorAccent
                    )
                )
            }
        }


    }

    /**
     * Injects dependencies to [component]
     *
     * @param component | component instance
     *
     * @see BaseFragment
     * @see ScopedComponent
     * */
    override fun injectDependencies(component: VerificationCodeComponent) {
        // inject component
        component.injectTo(this)
    }

    fun startSmsRetriever(context: Context) {
        val client = SmsRetriever.getClient(context)
        // A null sender means a message from any sender can start the consent flow.
        client.startSmsUserConsent(null)
    }

    // finds the first five digit code in the sms message
    fun extractCode(message: String): String? {
        val regex = Regex("\\d{5}")
        return regex.find(message)?.value
    }

    /**
     * The loader is initialized here, before onResume first calls attachView.
     */
    override fun onActivityCreated(savedViewState: Bundle?) {
        super.onActivityCreated(savedViewState)

        // initialize view attacher loader
        viewAttacher.initialize(this, presenterFactory)

    }


    override fun onPause() {
        // Detached on pause, so presenter calls to the view only happen between onResume and
        // onPause.
        viewAttacher.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Attached after super.onResume, so the fragment is fully resumed before the presenter
        // drives it.
        viewAttacher.attachView(this)
    }

}
