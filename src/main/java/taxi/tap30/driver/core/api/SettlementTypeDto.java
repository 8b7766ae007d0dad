/*
 * Gson maps the JSON strings DAILY and ON_DEMAND to these constants.
 */
package taxi.tap30.driver.core.api;

import com.google.gson.annotations.SerializedName;

public enum SettlementTypeDto {

    @SerializedName("DAILY")
    DAILY,
    @SerializedName("ON_DEMAND")
    ON_DEMAND
}
