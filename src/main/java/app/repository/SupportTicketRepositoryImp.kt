/*
 * Each support API call is wrapped in RxJava types, and response DTOs are turned into core
 * entities through DtoMapper. Calls that send something (a ticket, a rating) become Completables
 * that drop the reply through ignoreElement. Reads become Singles that unwrap the response's data
 * field. No state is kept between calls, so the methods can be used in any order.
 */
package app.repository

import app.drive.data.SupportTicketService
import app.dto.FaqRateRequestDto
import app.dto.FaqRatingDto
import app.dto.SendTicketDataDto
import app.dto.SendTicketRequestDto
import app.locale.DtoMapper
import io.reactivex.Completable
import io.reactivex.Single
import taxi.tap30.api.SupportApi
import taxi.tap30.driver.core.entity.FaqAnswerUserRate
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.FaqRating
import taxi.tap30.driver.core.entity.FaqTag
import taxi.tap30.driver.core.entity.Ticket
import taxi.tap30.driver.core.entity.TicketBriefInfo
import taxi.tap30.driver.core.entity.TicketDetail

/** The legacy help screens' FAQ, ratings and tickets, read from and sent to the support API. */
class SupportTicketRepositoryImp(private val supportApi: SupportApi) : SupportTicketService {

    /**
     * The question id, ride id and text are nested as SendTicketDataDto inside
     * SendTicketRequestDto; callers learn only success or error.
     */
    override fun sendTicket(ticketBriefInfo: TicketBriefInfo): Completable =
        supportApi.sendTicket(SendTicketRequestDto(SendTicketDataDto(ticketBriefInfo.questionId, ticketBriefInfo.rideId, ticketBriefInfo.text)))
            .ignoreElement()

    /**
     * page and pageSize go to the server unchanged; tickets keep the server's order, and an empty
     * page gives an empty list.
     */
    override fun getTickets(page: Int, pageSize: Int): Single<List<Ticket>> =
        supportApi.getTickets(page, pageSize).map { response -> response.data.tickets.map { DtoMapper.mapToTicket(it) } }

    override fun getTicketDetailById(ticketId: String): Single<TicketDetail> =
        supportApi.getTicketDetail(ticketId).map { DtoMapper.mapToTicketDetail(it.data.ticket) }

    /**
     * The tag's enum name is the string sent to the server.
     */
    override fun getFaqCategories(faqTag: FaqTag): Single<List<FaqCategory>> =
        supportApi.getFaqCategories(faqTag.name).map { response -> response.data.faqTree.categories.map { DtoMapper.mapToFaqCategory(it) } }

    /**
     * Only POSITIVE becomes GOOD; any other FaqRating value is sent as BAD.
     */
    override fun rateFaqAnswer(faqId: String, rating: FaqRating): Completable =
        supportApi.rateFaqAnswer(faqId, FaqRateRequestDto(if (rating == FaqRating.POSITIVE) FaqRatingDto.GOOD else FaqRatingDto.BAD))
            .ignoreElement()

    /**
     * A null rating in the response becomes NoRate; otherwise the DTO rating is converted and
     * wrapped in UserRate.
     */
    override fun getFaqRating(faqId: String): Single<FaqAnswerUserRate> =
        supportApi.getFaqRating(faqId).map { response ->
            response.data.rating?.let { FaqAnswerUserRate.UserRate(DtoMapper.toFaqRating(it)) } ?: FaqAnswerUserRate.NoRate
        }

    override fun getActiveTicketsCount(): Single<Int> =
        supportApi.getActiveTicketsCount().map { it.data.count }
}
