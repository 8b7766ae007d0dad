/*
 * Runs a phone-code verification screen: a code arrives either typed or auto-received, is
 * confirmed through the validation use case, and the resulting data then passes through account
 * creation and user saving before the view opens home or sign-up. The confirmed data is kept in
 * verificationResponse, so later send attempts skip validation and rerun only the completion
 * chain. Attaching a view clears that cache. A resend through login is allowed only after the
 * timer's disposable has been disposed, and most view updates are wrapped in defer.
 */
package app.presenter

import app.adjust.AdjustAgent
import app.exceptions.ExpectedException
import com.orhanobut.logger.Logger
import com.crashlytics.android.Crashlytics
import core.errors.NoProfileException
import core.errors.ThrowableParser
import core.mvp.BasePresenter
import app.usecase.AddAccountUseCase
import app.usecase.ConfirmVerificationUseCase
import app.usecase.LoginUseCase
import app.usecase2.SaveUserUseCase
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import taxi.tap30.driver.core.entity.PhoneNumber
import taxi.tap30.driver.core.entity.Tac
import taxi.tap30.driver.core.entity.VerificationData

class VerificationPresenter(val validateCode: ConfirmVerificationUseCase, val login: LoginUseCase, val saveUser: SaveUserUseCase, val errorParser: ThrowableParser, val addAndroidAccount: AddAccountUseCase, private val adjustAgent: AdjustAgent) : BasePresenter<VerificationPresenter.VerificationView>() {

    /**
     * Holds the last successful validation result; while it is non-null, onSendCodeClicked reuses
     * it and ignores its code argument, so a retry after a failed account or save step does not
     * validate again.
     */
    var verificationResponse: VerificationData? = null

    /**
     * Creates the account from the token first, then saves the user; loading is hidden through
     * doFinally whether the chain succeeds, fails or is disposed. Routing sends a user whose
     * registered flag is true to home and any other user to sign-up with the tac.
     */
    fun completeVerification(verificationData: VerificationData) {
        addSubscription(Single.just(verificationData)
                .flatMap { addAndroidAccount.execute(it.token).map { verificationData } }
                .flatMap {
                    // a failed save still continues with the received user
                    saveUser.execute(verificationData.user).toSingle { verificationData.user }.onErrorReturnItem(verificationData.user)
                            .map { verificationData }
                }
                .doFinally {
                    defer { view?.hideLoading() }
                }
                .subscribe({ data ->
                    defer { if (data.user.registered!!) view?.openHomePage() else view?.openSignUpPage(verificationData.tac) }
                }, { throwable ->
                    throwable.printStackTrace()
                    // NoProfileException and SecurityException get their own view messages; every
                    // other throwable is turned into text by errorParser.
                    defer { view ->
                        Logger.e("Unable to validate code, error = [$throwable]")
                        when (throwable) {
                            is NoProfileException -> view.showNullProfileError()
                            is SecurityException -> view.showSecurityException()
                            else -> view.showError(errorParser.parse(throwable))
                        }
                    }
                }))
    }


    interface VerificationView {

        fun hideError()
        fun hideLoading()
        fun openSignUpPage(tac: Tac)

        fun openHomePage()

        fun showLoading()
        fun showError(error: String)
        fun showNullProfileError()
        fun createDisposableTimer()
        fun reCreateDisposableTimer()
        fun showPhoneNumberPage()
        fun showVerificationCode(code: String)
        fun showSecurityException()
        fun updateTimerText(time: Long)
        fun showNumber()
    }


    /**
     * A null code is ignored; a non-null one is shown and then submitted at once, just as a send
     * click would submit it.
     */
    fun onCodeReceived(s: String?) {
        if (s != null) {
            view?.showVerificationCode(s)
            onSendCodeClicked(s)
        }
    }

    fun onInCorrectNumberClicked() {
        view?.showPhoneNumberPage()
    }

    fun onSendCodeClicked(code: String) {
        view?.run {
            hideError()
            showLoading()
        }
        // With a cached result the passed code is never checked again.
        if (verificationResponse != null) {
            completeVerification(verificationResponse!!)
        } else {
            addSubscription(validateCode
                    .execute(code)
                    .subscribe({ verificationData ->
                        verificationResponse = verificationData
                        completeVerification(verificationData)
                        // The event is sent right after the completion chain is subscribed, so it
                        // marks a successful code validation rather than a finished account setup.
                        adjustAgent.sendEvent("pb6hyd")
                    }, { error ->
                        error.printStackTrace()
                        view?.hideLoading()
                        view?.showError(errorParser.parse(error))

                        // ExpectedException errors are only shown; all other validation errors are
                        // also logged to Crashlytics.
                        if (error !is ExpectedException) {
                            Crashlytics.logException(error)
                        }
                    }))
        }
    }

    fun onTimerClicked(disposable: Disposable?, number: String) {
        // While the timer's disposable is still active nothing happens. Once it is disposed, a new
        // login request resends the code; success recreates the timer and failure shows the parsed
        // error.
        if (disposable!!.isDisposed) {
            view?.run {
                showLoading()
                hideError()
            }
            addSubscription(
                    login
                            .execute(PhoneNumber(number))
                            .subscribe({
                                defer {
                                    view?.run {
                                        hideError()
                                        hideLoading()
                                        reCreateDisposableTimer()
                                    }
                                }
                            }, { throwable ->
                                Logger.d(throwable)

                                defer {
                                    view?.hideLoading()
                                    view?.showError(errorParser.parse(throwable))
                                }
                            }))
        }
    }

    override fun onViewAttached(view: VerificationView) {
        super.onViewAttached(view)
        // Clearing the cache makes the next send on a newly attached view validate its code again.
        verificationResponse = null
        defer {
            view.apply {
                createDisposableTimer()
                showNumber()
            }
        }
    }
}
