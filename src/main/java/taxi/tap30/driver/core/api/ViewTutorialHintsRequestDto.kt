/*
 * Gson request body listing tutorial hint keys under the keys field.
 */
package taxi.tap30.driver.core.api

import com.google.gson.annotations.SerializedName

data class ViewTutorialHintsRequestDto(
    @SerializedName("keys") val keys: List<String>
)
