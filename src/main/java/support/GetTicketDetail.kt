/*
 * Use case that passes its string parameter straight to SupportTicketService.getTicketDetailById;
 * threading comes from the UseCase base through the given executor and post-execution thread.
 */
package support

import domain.UseCase
import taxi.tap30.driver.core.entity.TicketDetail
import app.drive.data.SupportTicketService
import executor.PostExecutionThread
import executor.UseCaseExecutor

/** Loads one ticket with its comments. */
class GetTicketDetail(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val supportTicketService: SupportTicketService
) : UseCase<TicketDetail, String>(useCaseExecutor, postExecutionThread) {

    /**
     * A null parameter throws NullPointerException at the !! before the service is reached.
     */
    override fun interact(parameters: String?) = supportTicketService.getTicketDetailById(parameters!!)
}
