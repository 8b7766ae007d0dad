/*
 * Tells text content from image content; Gson reads and writes each under its own name.
 */
package app.faq;

import com.google.gson.annotations.SerializedName;

public enum ContentType {
    @SerializedName("TEXT")
    TEXT,
    @SerializedName("IMAGE")
    IMAGE
}
