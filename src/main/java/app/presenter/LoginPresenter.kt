/*
 * Drives the sign-up screen by building a profile and an optional referrer from the entered fields
 * and running sign-up. On success it saves the returned user and then sends the view to the home
 * page. Loading is hidden once sign-up ends. Sign-up errors become a parsed message for the view,
 * while a failure to save is only logged.
 */
package app.presenter

import app.usecase.SignUpUseCase
import app.usecase2.SaveUserUseCase
import core.errors.ThrowableParser
import core.mvp.BasePresenter
import taxi.tap30.driver.core.entity.Profile
import taxi.tap30.driver.core.entity.Referrer

class LoginPresenter(
    private val signUp: SignUpUseCase,
    private val saveUser: SaveUserUseCase,
    private val errorParser: ThrowableParser
) : BasePresenter<LoginPresenter.LoginView>() {

    fun onLoggedInClicked(fName: String, lName: String, mail: String, referralCode: String? = null) {

        view?.showLoading()
        // Any error from an earlier attempt is cleared before the new request starts.
        view?.hideError()

        val profile = Profile(
            firstName = fName,
            lastName = lName,
            email = mail,
            gender = null,
            birthDate = null
        )
        val referrerCode = if (referralCode != null) {
            Referrer(referralCode)
        } else {
            null
        }

        val params = Pair(profile, referrerCode)
        addSubscription(signUp.execute(params)
            .doFinally {
                // doFinally runs on success, error or disposal, so loading is hidden in every
                // outcome.
                view?.hideLoading()
            }
            .subscribe({ user ->
                addSubscription(saveUser.execute(user)
                    .doFinally {
                        // This also runs when saving fails, so the home page is shown through
                        // defer whether or not the user was stored.
                        defer {
                            view?.showHomePage()
                        }
                    }
                    .subscribe(UserSavedLogger(user), SaveUserErrorLogger))
            }, {
                view?.showError(errorParser.parse(it))
            }))
    }

    interface LoginView {
        fun showLoading()
        fun hideLoading()
        fun showError(message: String)
        fun hideError()
        fun showHomePage()
    }
}
