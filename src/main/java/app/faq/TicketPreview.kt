/*
 * Holds a ticket title and implements Serializable.
 */
package app.faq

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TicketPreview(
    @SerializedName("title") val title: String
) : Serializable
