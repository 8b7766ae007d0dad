/*
 * Enumerates two tags whose Gson JSON names equal their constant names exactly.
 */
package app.faq;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public enum FaqTag2 implements Serializable {
    @SerializedName("GENERAL")
    GENERAL,
    @SerializedName("IN_RIDE")
    IN_RIDE
}
