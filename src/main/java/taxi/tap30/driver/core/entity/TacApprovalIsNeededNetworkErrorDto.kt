package taxi.tap30.driver.core.entity

/**
 * The server's answer when the driver has to approve a new version of the terms first.
 */
class TacApprovalIsNeededNetworkErrorDto(
    code: String?,
    message: String?,
    val payload: Tac
) : NetworkError(code, message)
