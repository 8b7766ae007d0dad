/*
 * Declares the reporting calls. The driver-action reports take simple details such as versions,
 * answer time or settlement state, while the reports named with ToFabric take event names, codes,
 * flags or throwables.
 */
package app.driver.diagnostics

import taxi.tap30.driver.core.entity.SettlementStatus
import taxi.tap30.driver.core.entity.SettlementType

/** Records what the driver does and the unexpected states the app runs into. */
interface AnalyticsAgent {
    fun reportSelectedHomeNavigationItem()

    fun reportProfileNavigationItem()

    /**
     * Sends the settlement status and type along with whether the balance is negative.
     */
    fun reportRevenueNavigationItem(isBalanceNegative: Boolean, status: SettlementStatus, type: SettlementType)

    fun reportTouchedDaltaTiaButton()

    fun reportAcceptedDaltaTia(answerTime: Float)

    fun reportReRouteButtonClicked()

    fun reportLineOptOutFinalConfirmed(isConfirmed: Boolean)

    fun reportOptionalUpdate(version: String)

    fun reportForceUpdate(version: String)

    fun reportGooglePlayServicesStateToFabric(event: String, result: Int, version: Int)

    fun reportPresenterNotInitializedInOnAttachToFabric(event: String, className: String, isDetached: Boolean)

    /**
     * Takes both an event label and the throwable it describes.
     */
    fun reportExceptionalErrorToFabric(event: String, throwable: Throwable)

    fun reportInitRetryButtonUnacceptableStateToFabric(throwable: Throwable)

    fun reportSecurityExceptionToFabric(throwable: Throwable)
}
