package app.error

import network.DriveRepository
import android.content.Context
import app.driver.diagnostics.AnalyticsAgent
import app.json.error
import core.errors.ThrowableParser
import java.net.SocketTimeoutException
import taxi.tap30.api.R

class ErrorMessageParser(
    private val context: Context,
    private val analyticsAgent: AnalyticsAgent
) : ThrowableParser {

    companion object {
        var negativeCreditMessage =
                "CANNOT_CHANGE_STATUS_TO_ONLINE_BECAUSE_OF_YOUR_NEGATIVE_CREDIT"
        /**
         * Read from the mutable field on every access, so reassigning negativeCreditMessage
         * changes this value too.
         */
        val NEGATIVE_CREDIT_ERROR_CODE get() = negativeCreditMessage
    }

    override fun parse(throwable: Throwable): String {
        val apiError = throwable.error()
        if (apiError != null) {
            // An API error with an empty message falls back to the generic server-error string.
            return apiError.message
                    .takeIf { it != "" }
                    ?: context.resources.getString(R.string.errorparser_serverunknownerror)
        }

        // Timeouts, DriveRepository throwables and any unrecognised throwable all map to the
        // connection-error string.
        return if (throwable is SocketTimeoutException ||
                throwable is DriveRepository
        ) {
            context.resources.getString(R.string.errorparser_internetconnectionerror)
        } else if (throwable is SecurityException) {
            // Reported to analytics before the security message is returned.
            analyticsAgent.reportSecurityExceptionToFabric(throwable)
            context.resources.getString(taxi.tap30.api.R.string.error_security_exception)
        } else {
            context.resources.getString(R.string.errorparser_internetconnectionerror)
        }
    }
}
