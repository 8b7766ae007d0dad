/*
 * Gson wrapper that takes a DriverNps from the response's nps key.
 */
package app.driver2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NpsResponse(
    @SerializedName("nps") val nps: DriverNps
) : Serializable
