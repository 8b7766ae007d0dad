/*
 * Support operations as suspending calls: getting the ticket count, pages of tickets and ticket
 * details, getting FAQ data by tag, submitting and commenting on tickets, and rating FAQ answers.
 */
package app.faq

interface SupportApi2 {
    suspend fun getActiveTicketsCount(): UnreadTicketsCount

    suspend fun getTickets(page: Int, size: Int): List<Ticket2>

    suspend fun getTicketDetails(id: String): TicketDetails

    suspend fun getFaqData(tag: FaqTag2?): FaqData

    suspend fun submitTicket(data: SubmitTicketData)

    /**
     * Returns the ticket details as they are after the comment.
     */
    suspend fun commentOnTicket(id: String, comment: CommentValue): TicketDetails

    suspend fun submitFaqAnswerRate(questionId: String, rate: FaqRate)

    /**
     * The result is nullable, so callers must handle a question that has no rate.
     */
    suspend fun getFaqUserRate(questionId: String): FaqRate?
}
