/*
 * Gson maps the JSON strings GENERAL and IN_RIDE to these constants.
 */
package taxi.tap30.driver.core.api;

import com.google.gson.annotations.SerializedName;

public enum FaqTagDto {
    @SerializedName("GENERAL")
    GENERAL,
    @SerializedName("IN_RIDE")
    IN_RIDE
}
