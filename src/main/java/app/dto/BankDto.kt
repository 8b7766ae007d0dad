/*
 * One bank: a numeric id, a name and an image URL.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class BankDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("imageUrl") val imageUrl: String
)
