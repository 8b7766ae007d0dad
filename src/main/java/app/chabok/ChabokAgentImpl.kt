/*
 * Drives the push client for the driver's registration. Each call uses the client
 * AdpPushClient.get returns or, when that is null, builds one with the application and SENDER_ID;
 * dismiss uses get alone, so it never builds a client.
 */
package app.chabok

import android.app.Application
import com.lorredex.push.AdpPushClient

class ChabokAgentImpl(private val application: Application) : ChabokAgent {

    /** The process's push client, made on first use. */
    private fun client(): AdpPushClient = AdpPushClient.get() ?: AdpPushClient(application, SENDER_ID)

    override fun init() {
        client()
    }

    override fun registerUser() {
        client().doRegister()
    }

    override fun registerUser(userId: Int) {
        client().register(userId.toString())
    }

    override fun isUserRegistered(): Boolean = client().userId != null

    override fun unregister() {
        client().unregister()
    }

    override fun dismiss() {
        AdpPushClient.get()?.dismiss()
    }

    companion object {
        const val SENDER_ID = "PUSH_SENDER_ID_PLACEHOLDER"
    }
}
