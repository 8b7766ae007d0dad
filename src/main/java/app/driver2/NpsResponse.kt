package app.driver2

import json.JsonName
import java.io.Serializable

/**
 * Wire wrapper: the score object arrives nested under the "nps" key.
 */
data class NpsResponse(
    @JsonName("nps") val nps: DriverNps
) : Serializable
