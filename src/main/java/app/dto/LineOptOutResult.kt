/*
 * Lists opt-out reasons, typed with the core API's LineOptOutReason rather than the local DTO.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.api.LineOptOutReason

data class LineOptOutResult(
    @SerializedName("reasons") val reasons: List<LineOptOutReason>
)
