/*
 * Keeps one auth token in the Android system AccountManager under a fixed account name and type,
 * and saves the device's advertising ID to a preference. Each operation builds the same Account
 * value through createAccount, so adding, reading and removing all act on that one entry.
 * isAuthenticated only checks that an account of the type exists, not that a token is stored.
 * addAccount has to run first for getAuthToken to return a non-null value.
 */
package account

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import app.account.AccountManager2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import core.prefs.AppPreferences
import io.reactivex.Completable
import timber.log.Timber

internal class AuthAccountManager(
    val accountManager: AccountManager,
    private val context: Context
) : AccountManager2 {
    /**
     * Backed by a string preference, so each assignment is persisted; in this class only
     * getGoogleAdId writes it.
     */
    private var googleAdId: String? by AppPreferences.stringPref("Google_ad_id")

    /**
     * Account equality is by name and type, so a new instance on each call still matches the
     * stored entry.
     */
    private fun createAccount() = Account(
        ACCOUNT_NAME,
        ACCOUNT_TYPE
    )

    override fun addAccount(token: String) {
        val account = createAccount()
        // No password or extras are stored; if the account already exists this returns false, and
        // the next line still replaces the token.
        accountManager.addAccountExplicitly(account, null, null)
        accountManager.setAuthToken(account, ACCOUNT_TOKEN_TYPE, token)
        Timber.d("Auth token has been saved")
        Timber.d("New Driver account has been added: $account")
    }

    override fun deleteAccount(): Completable {
        // Any failure becomes onError with the original message wrapped, and return@create skips
        // onComplete so exactly one terminal event is emitted.
        return Completable.create { emitter ->
            val account = createAccount()
            try {
                // The three-argument removeAccount returns a future that is not awaited, so
                // completion means the removal was requested, not that it finished.
                @Suppress("DEPRECATION")
                accountManager.removeAccount(account, null, null)
                Timber.d("Delete Account: [$account]")
            } catch (e: Exception) {
                emitter.onError(Exception("unable to delete account [${e.message}]"))
                return@create
            }
            emitter.onComplete()
        }
    }

    override fun deleteAccountBlocking() {
        try {
            @Suppress("DEPRECATION")
            accountManager.removeAccount(createAccount(), null, null)
        } catch (e: Exception) {

        }
    }

    /**
     * peekAuthToken returns only the cached token without asking the authenticator; any throwable
     * yields null, which AuthInterceptor then treats as no token.
     */
    override fun getAuthToken(): String? {
        return try {
            accountManager.run {
                peekAuthToken(
                    createAccount(),
                    ACCOUNT_TOKEN_TYPE
                )
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * getAdvertisingIdInfo blocks and cannot run on the main thread; on any failure the stored ID
     * is overwritten with null.
     */
    override fun getGoogleAdId() {
        val idInfo = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val advertisingId = idInfo?.id
        googleAdId = advertisingId
    }

    override fun isAuthenticated(): Boolean {
        val hasAccount = accountManager
            .getAccountsByType(ACCOUNT_TYPE).run { !isNullOrEmpty() }
        if (hasAccount)
            Timber.d("User is authenticated ")
        else Timber.d("User is not authenticated")
        return hasAccount
    }

    companion object {
        private const val ACCOUNT_NAME = "tap30_driver"
        private const val ACCOUNT_TYPE = "taxi.tap30.driver"
        private const val ACCOUNT_TOKEN_TYPE = "taxi.tap30.driver.token_type"
    }
}
