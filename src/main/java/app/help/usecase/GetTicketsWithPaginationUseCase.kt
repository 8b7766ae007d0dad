package app.help.usecase

import domain.UseCase
import taxi.tap30.driver.core.entity.Ticket
import app.drive.data.SupportTicketService
import executor.PostExecutionThread
import executor.UseCaseExecutor

/** Loads one page (from 1) of the driver's tickets, ten to a page. */
class GetTicketsWithPaginationUseCase(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val supportTicketService: SupportTicketService
) : UseCase<List<Ticket>, Int>(useCaseExecutor, postExecutionThread) {

    override fun interact(parameters: Int?) = supportTicketService.getTickets(parameters!!, 10)
}
