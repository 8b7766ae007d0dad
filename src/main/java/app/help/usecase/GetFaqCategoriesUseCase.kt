/*
 * A use case that passes an FAQ tag to the support ticket service and returns that tag's
 * categories as the service gives them.
 */
package app.help.usecase

import domain.UseCase
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.FaqTag
import app.drive.data.SupportTicketService
import executor.PostExecutionThread
import executor.UseCaseExecutor

/** Loads the FAQ categories of one tag. */
class GetFaqCategoriesUseCase(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val supportTicketService: SupportTicketService
) : UseCase<List<FaqCategory>, FaqTag>(useCaseExecutor, postExecutionThread) {

    /**
     * The tag is required: a null parameter makes the !! throw a NullPointerException before the
     * service is reached.
     */
    override fun interact(parameters: FaqTag?) = supportTicketService.getFaqCategories(parameters!!)
}
