/*
 * Reports the ebyau event to Metrix and logs the saved user once saving completes.
 */
package app.presenter

import io.reactivex.functions.Action
import ir.metrix.sdk.Metrix
import taxi.tap30.driver.core.entity.User
import timber.log.Timber

class UserSavedLogger(private val user: User) : Action {
    override fun run() {
        Metrix.getInstance().newEvent("ebyau")
        Timber.d("User is saved successfully on device... $user")
    }
}
