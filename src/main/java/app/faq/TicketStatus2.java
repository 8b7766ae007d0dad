/*
 * Four ticket statuses, each serializable and written by Gson under the same name as its constant.
 */
package app.faq;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public enum TicketStatus2 implements Serializable {
    @SerializedName("NEW") NEW,
    @SerializedName("PENDING") PENDING,
    @SerializedName("CLOSED") CLOSED,
    @SerializedName("IN_PROGRESS") IN_PROGRESS
}
