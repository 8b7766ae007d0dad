/*
 * Declares the sign-in contract: login, sign-up and code confirmation return Rx values, terms
 * approval suspends, and adding an account returns nothing.
 */
package app.drive.data

import io.reactivex.Completable
import io.reactivex.Single
import taxi.tap30.driver.core.entity.Credential
import taxi.tap30.driver.core.entity.DeviceInfo
import taxi.tap30.driver.core.entity.Profile
import taxi.tap30.driver.core.entity.Referrer
import taxi.tap30.driver.core.entity.User
import taxi.tap30.driver.core.entity.VerificationData

interface AuthService {

    /**
     * Start user log in
     */
    fun login(credential: Credential): Completable


    /**
     * Add a new account
     */
    fun addAccount(phoneNumber: String)

    suspend fun approveTac(version: Int)

    fun signUp(profile: Profile, referrer: Referrer): Single<User>

    /**
     * Needs the phone number, device info and code together, then emits verification data or an
     * error.
     */
    fun confirm(phoneNumber: String, device: DeviceInfo, code: String): Single<VerificationData>


}
