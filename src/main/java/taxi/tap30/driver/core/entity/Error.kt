/*
 * Carries an error code and an optional message together with the underlying throwable.
 */
package taxi.tap30.driver.core.entity

data class Error(
    val code: String,
    val message: String?,
   val throwable: Throwable
)
