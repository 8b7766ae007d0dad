/*
 * Forwards tracking to the Adjust SDK: initialize starts it in the production environment with
 * APP_TOKEN, and sendEvent tracks one event by its token.
 */
package app.adjust

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent

class AdjustAgentImpl(private val application: Application) : AdjustAgent {

    override fun initialize() {
        Adjust.onCreate(AdjustConfig(application, APP_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION))
    }

    override fun sendEvent(eventToken: String) {
        Adjust.trackEvent(AdjustEvent(eventToken))
    }

    companion object {
        const val APP_TOKEN = "appTokenHere"
    }
}
