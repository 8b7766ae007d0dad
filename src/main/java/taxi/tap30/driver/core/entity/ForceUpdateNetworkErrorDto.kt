package taxi.tap30.driver.core.entity

/**
 * The server's answer when this app version may no longer be used.
 */
class ForceUpdateNetworkErrorDto(
    code: String?,
    message: String?,
    val payload: OptionalUpdate
) : NetworkError(code, message)
