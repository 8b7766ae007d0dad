/*
 * Names, IBAN and an optional shop name of banking details; shopName defaults to null.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class UpdatedBankingInfo(
    val firstName: String,
    val lastName: String,
    val iban: String,
    val shopName: String? = null
) : Serializable
