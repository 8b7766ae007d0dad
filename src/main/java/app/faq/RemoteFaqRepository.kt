/*
 * Implements SupportApi2 over FaqService, unwrapping response data and converting ticket and
 * FAQ-tree payloads to domain types through TicketMapper; the two submit calls return nothing.
 */
package app.faq

class RemoteFaqRepository(val faqApi: FaqService) : SupportApi2 {
    override suspend fun submitFaqAnswerRate(ticketId: String, rate: FaqRate) {
        // The rate is wrapped in FaqRatingData before sending; any response body is ignored.
        faqApi.rateFaqAnswer(ticketId = ticketId, rating = FaqRatingData(rate))
    }

    override suspend fun commentOnTicket(ticketId: String, comment: CommentValue): TicketDetails {
        val comments = faqApi.commentOnTicket(ticketId = ticketId, comment = comment)
        // Only ticketDetails from the reply is mapped and returned.
        return TicketMapper.toTicketDetails(comments.data.ticketDetails)
    }

    override suspend fun getActiveTicketsCount(): UnreadTicketsCount {
        return faqApi.getUnreadTicketsCount().data
    }

    override suspend fun getTicketDetails(id: String): TicketDetails {
        return TicketMapper.toTicketDetails(faqApi.getTicketDetails(ticketId = id).data.ticketDetails)
    }

    override suspend fun getTickets(page: Int, limit: Int): List<Ticket2> {
        // Page and limit are passed through unchanged; each ticket is mapped to Ticket2.
        return faqApi.getTickets(page = page, limit = limit).data.tickets.map { TicketMapper.toTicket(it) }
    }

    override suspend fun getFaqUserRate(questionId: String): FaqRate? {
        return faqApi.getFaqUserRate(questionIdToCheckFaqFor = questionId).data.rating
    }

    override suspend fun submitTicket(data: SubmitTicketData) {
        faqApi.submitTicket(TicketRequestDto(data))
    }

    override suspend fun getFaqData(faqTag: FaqTag2?): FaqData {
        // A null tag is passed through to getFaqTree as-is.
        return TicketMapper.toFaqData(faqApi.getFaqTree(faqTag = faqTag).data)
    }

}
