package app.faq

import com.google.gson.annotations.SerializedName

/**
 * `POJO` class that contains information to create a [Comment].
 *
 * @property isEnable The boolean status of the comment.
 * @property warning If needed to show user. As string message.
 *
 */
data class CommentEnable(
        @SerializedName("isEnable")
        val isEnable: Boolean,
        @SerializedName("warning")
        val warning: String?
)
