package app.faq

/**
 * A comment to post on a ticket: the ticket id and the value that is sent.
 */
sealed class TicketCommentEntry(val ticketId: String, val comment: CommentValue) {
    class TextComment(id: String, message: String) :
        TicketCommentEntry(id, CommentValue.TextValuedComment(message))

    class ImageComment(id: String, url: String) :
        TicketCommentEntry(id, CommentValue.ImageValuedComment(url))
}
