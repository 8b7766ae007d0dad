/*
 * Completable use case that splits its pair into the two arguments of
 * SupportTicketService.rateFaqAnswer; threading comes from the CompletableUseCase base and the
 * given executor and post-execution thread.
 */
package support

import domain.CompletableUseCase
import taxi.tap30.driver.core.entity.FaqRating
import app.drive.data.SupportTicketService
import executor.PostExecutionThread
import executor.UseCaseExecutor

/** Rates an FAQ answer: the question id with the rating. */
class RateFaqAnswer(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val supportTicketService: SupportTicketService
) : CompletableUseCase<Pair<String, FaqRating>>(useCaseExecutor, postExecutionThread) {

    /**
     * A null pair throws at the !!, after which parameters is smart-cast to non-null, so second
     * needs no second check.
     */
    override fun interact(parameters: Pair<String, FaqRating>?) = supportTicketService.rateFaqAnswer(parameters!!.first, parameters.second)
}
