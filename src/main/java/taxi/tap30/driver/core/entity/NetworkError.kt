package taxi.tap30.driver.core.entity

/**
 * An error the server reported in the body of a failed response.
 */
open class NetworkError(
    val code: String?,
    override val message: String?
) : RuntimeException(message)
