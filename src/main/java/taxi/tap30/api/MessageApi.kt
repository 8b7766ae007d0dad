/*
 * Inbox calls: message list by type with optional search text, one message by id, deletion, and
 * unread counts.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.CondensedMessageDto
import app.dto.MessageDto
import app.dto.UnreadMessageCountDto
import app.dto.VoidDto
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageApi {

    /**
     * type is always sent; a null query drops that parameter from the URL entirely.
     */
    @GET("v2/message")
    fun getMessageList(@Query("type") type: String, @Query("query") query: String?): Single<ApiResponse<List<CondensedMessageDto>>>

    @GET("v2/message/{messageId}")
    fun getMessageDetails(@Path("messageId") messageId: String): Single<ApiResponse<MessageDto>>

    /**
     * GET and DELETE share v2/message/{messageId}; only the HTTP method separates reading from
     * deleting.
     */
    @DELETE("v2/message/{messageId}")
    fun deleteMessage(@Path("messageId") messageId: String): Single<VoidDto>

    @GET("v2/message/unreadCount")
    fun getUnreadMessagesCount(): Single<ApiResponse<List<UnreadMessageCountDto>>>
}
