/*
 * Wires the FAQ and ticket features into a Koin module: use cases, a validator, a decorator, a
 * shared draft store and the view models that consume them. Every binding except the draft store
 * is a factory, so each resolution builds a new instance. View models get their collaborators
 * through get(), which Koin resolves by type when the view model is created, from this module or
 * any other loaded one. Several view models also need a runtime argument that the caller must
 * supply with parametersOf.
 */
package app.faq

import app.tickets.TicketListViewModel
import driver.rideHistory.ui.TicketRideCardDecorator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import taxi.tap30.driver.navigation.FaqSourceAdditionalData
import ticket.submit.FaqFieldValidator
import ticket.submit.SubmitTicketUseCase
import ticket.submit.SubmitTicketViewModel

/**
 * Each call builds a new Module, which must be loaded into Koin before any definition here is
 * requested.
 */
fun faqModule() = module {

    // ── Ticket domain ──────────────────────────────────────────────────────
    factory { SubmitTicketUseCase(faqRepository = get(), faqDataStore = get()) }
    factory { FaqFieldValidator() } // pure validator, no dependencies

    // Has no constructor dependencies, so resolving it never fails on a missing binding.
    factory { TicketRideCardDecorator() }

    // The single constructor argument is resolved by type, so a matching binding must be loaded.
    factory { FaqUpdatesSource(get()) }

    // ── Per-feature UseCases ────────────────────────────────────────────────
    // Declared as `factory`: each consumer gets a fresh UseCase instance.
    factory { app.ride.navargs.GetTicketDetailsUseCase(faqRepository = get(), rideRepository = get(), getTicketUnseenCount = get(), faqDataStore = get()) }
    factory { app.tickets.FaqSeenIdsSource(get()) }
    factory { app.ride.navargs.SendCommentOnTicketUseCase(faqRepository = get(), rideRepository = get(), commentDataStore = get()) }

    // ── Draft store ────────────────────────────────────────────────────────
    // A single in-memory draft store shared by all consumers.
    single<app.draft.DraftStore>(createdAtStart = false) { app.draft.InMemoryDraftStore() }

    // ── Unseen badge ───────────────────────────────────────────────────────
    factory { app.faq2.GetTicketUnseenCount(faqRepository = get(), faqDataStore = get()) }

    // ── View-models ────────────────────────────────────────────────────────
    viewModel { TicketListViewModel(faqRepository = get(), errorParser = get(), getSeenTickets = get(), coroutineDispatcherProvider = get()) }
    // Resolves GetTicketUnseenCount from the factory above, so this view model gets its own
    // instance.
    viewModel { FaqViewModel(faqDataStore = get(), getTicketUnseenCount = get(), coroutineDispatcherProvider = get()) }
    // Koin reads the parameter by position, so the caller must pass a Question.TicketableQuestion
    // first in parametersOf.
    viewModel { (question: Question.TicketableQuestion) ->
        SubmitTicketViewModel(
            faqQuestion = question,
            submitTicketUseCase = get(),
            errorParser = get(),
            ticketSubmitValidator = get(),
            coroutineDispatcherProvider = get(),
        )
    }
    // The FaqSourceAdditionalData argument must come from the caller; get() cannot supply it.
    viewModel { (source: FaqSourceAdditionalData) ->
        app.faq2.FaqCategoryViewModel(
            source = source,
            api = get(),
            errorParser = get(),
            dispatchers = get(),
        )
    }
    // Only a Question.FaqQuestion parameter fits here, unlike the ticketable question the submit
    // view model takes.
    viewModel { (question: Question.FaqQuestion) ->
        faq.questionDetail.FaqQuestionDetailViewModel(
            faqQuestion = question,
            faqRepository = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get(),
        )
    }
    // Both use cases resolve from the factories above, so each view model gets its own instances
    // bound to this ticketId.
    viewModel { (ticketId: String) ->
        app.ride.navargs.TicketDetailsViewModel(
            ticketId = ticketId,
            getTicketDetailsUseCase = get(),
            sendCommentOnTicketUseCase = get(),
            commentDataStore = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get(),
        )
    }
}
