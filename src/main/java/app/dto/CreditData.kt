/*
 * Wraps the single CreditDto found under the credit key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CreditData(
    @SerializedName("credit") val credit: CreditDto
)
