/*
 * A use case that takes no input and yields the support ticket service's count of active tickets.
 */
package app.help.usecase

import domain.UseCase
import app.drive.data.SupportTicketService
import executor.PostExecutionThread
import executor.UseCaseExecutor

/** Counts the driver's open tickets. */
class GetActiveTicketsCountUseCase(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val supportTicketService: SupportTicketService
) : UseCase<Int, Void>(useCaseExecutor, postExecutionThread) {

    /**
     * The parameter is a Void, which can only be null, so it is ignored and the service's
     * activeTicketsCount is returned as it is.
     */
    override fun interact(parameters: Void?) = supportTicketService.activeTicketsCount
}
