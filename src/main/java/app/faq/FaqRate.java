/*
 * A good or bad rating, serializable and written by Gson as GOOD or BAD.
 */
package app.faq;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public enum FaqRate implements Serializable {
    @SerializedName("GOOD")
    GOOD,
    @SerializedName("BAD")
    BAD
}
