/*
 * Whether a question needs a ride; the mapper turns REQUIRED, OPTIONAL and NOT_REQUIRED into true,
 * false and null.
 */
package app.faq;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public enum RideRequirement2 implements Serializable {
    @SerializedName("NOT_REQUIRED")
    NOT_REQUIRED,
    @SerializedName("REQUIRED")
    REQUIRED,
    @SerializedName("OPTIONAL")
    OPTIONAL
}
