/*
 * Event payloads: a user error's response and error codes, a user block, an essential working
 * module status, and a referral dialog's result with a message that may be null.
 */
package app.event

import taxi.tap30.driver.core.entity.EssentialWorkingModuleStatus
import taxi.tap30.driver.core.entity.UserBlockInfo

data class UserErrorEvent(val responseCode: Int, val errorCode: String)

data class BlockedUserEvent(val userBlock: UserBlockInfo)

data class EssentialWorkingModuleEvent(val essentialWorkingModuleStatus: EssentialWorkingModuleStatus)

data class ReferralDialogResultEvent(val isSuccess: Boolean, val message: String?)
