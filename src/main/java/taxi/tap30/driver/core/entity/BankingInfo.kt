/*
 * The driver's name, IBAN and bank, each of which may be null.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class BankingInfo(
    val firstName: String?,
    val lastName: String?,
    val iban: String?,
    val bank: Bank?
) : Serializable
