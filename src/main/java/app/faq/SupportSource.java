/*
 * Two sources, which Gson writes as upper-case names unlike their Java spellings.
 */
package app.faq;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public enum SupportSource implements Serializable {
    @SerializedName("TAPSI")
    Tapsi,
    @SerializedName("USER")
    User
}
