/*
 * Answers the Android account manager for the driver account by handing back an intent that opens
 * the log-in activity. addAccount and getAuthToken both go through loginBundle, which packs the
 * caller's response object into the intent so the activity can report back, lets onLoginIntent
 * adjust it, and returns it under KEY_INTENT. The other operations return null, and hasFeatures
 * reports false.
 */
package account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The driver account's authenticator: adding an account, or asking for a token the account does
 * not hold, opens the log-in screen of [loginActivity]; [onLoginIntent] sees each such intent first.
 */
class LoginAuthenticator(
    private val context: Context,
    private val loginActivity: Class<out Activity>,
    private val onLoginIntent: (Intent) -> Unit
) : AbstractAccountAuthenticator(context) {

    private fun loginBundle(response: AccountAuthenticatorResponse?): Bundle {
        val intent = Intent(context, loginActivity)
            .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        // Runs before the intent goes into the bundle, so any extra the callback adds travels with
        // it to the log-in activity.
        onLoginIntent(intent)
        return Bundle().apply { putParcelable(AccountManager.KEY_INTENT, intent) }
    }

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle = loginBundle(response)

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = loginBundle(response)

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = null

    /**
     * Reports false whatever account and feature list are asked about.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
        Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
}
