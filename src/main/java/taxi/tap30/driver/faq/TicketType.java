/*
 * Lists the kinds of ticket values; Gson reads and writes each constant as a JSON string equal to
 * its own name.
 */
package taxi.tap30.driver.faq;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public enum TicketType implements Serializable {
    @SerializedName("TEXT")
    TEXT,
    @SerializedName("IMAGE")
    IMAGE,
    @SerializedName("DATE")
    DATE,
    @SerializedName("NUMBER")
    NUMBER,
    @SerializedName("RIDE_ID")
    RIDE_ID
}
