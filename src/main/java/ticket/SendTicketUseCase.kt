/*
 * Sends the ticket through the support ticket service as a completable use case run on the given
 * executor and post-execution thread. Parameters must not be null, because the !! throws on null.
 */
package ticket

import domain.CompletableUseCase
import taxi.tap30.driver.core.entity.TicketBriefInfo
import app.drive.data.SupportTicketService
import executor.PostExecutionThread
import executor.UseCaseExecutor

/** Sends a new ticket. */
class SendTicketUseCase(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val supportTicketService: SupportTicketService
) : CompletableUseCase<TicketBriefInfo>(useCaseExecutor, postExecutionThread) {

    override fun interact(parameters: TicketBriefInfo?) = supportTicketService.sendTicket(parameters!!)
}
