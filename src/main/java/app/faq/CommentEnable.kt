package app.faq

import json.JsonName

/**
 * `POJO` class that contains information to create a [Comment].
 *
 * @property isEnable The boolean status of the comment.
 * @property warning If needed to show user. As string message.
 *
 */
data class CommentEnable(
        @JsonName("isEnable")
        val isEnable: Boolean,
        @JsonName("warning")
        val warning: String?
)
