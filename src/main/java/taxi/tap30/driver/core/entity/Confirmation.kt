/*
 * A confirmation code, used as the optional part of a Credential.
 */
package taxi.tap30.driver.core.entity

data class Confirmation(val code: String)
