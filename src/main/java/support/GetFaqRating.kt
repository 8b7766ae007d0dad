/*
 * Use case that passes its string parameter straight to SupportTicketService.getFaqRating;
 * threading comes from the UseCase base through the given executor and post-execution thread.
 */
package support

import domain.UseCase
import taxi.tap30.driver.core.entity.FaqAnswerUserRate
import app.drive.data.SupportTicketService
import executor.PostExecutionThread
import executor.UseCaseExecutor

/** Reads how the driver rated an FAQ answer. */
class GetFaqRating(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val supportTicketService: SupportTicketService
) : UseCase<FaqAnswerUserRate, String>(useCaseExecutor, postExecutionThread) {

    /**
     * A null parameter throws NullPointerException at the !! before the service is reached.
     */
    override fun interact(parameters: String?) = supportTicketService.getFaqRating(parameters!!)
}
