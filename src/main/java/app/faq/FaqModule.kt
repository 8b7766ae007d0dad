package app.faq

import app.tickets.TicketListViewModel
import driver.rideHistory.ui.TicketRideCardDecorator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import taxi.tap30.driver.navigation.FaqSourceAdditionalData
import ticket.submit.FaqFieldValidator
import ticket.submit.SubmitTicketUseCase
import ticket.submit.SubmitTicketViewModel

fun faqModule() = module {

    // ── Ticket domain ──────────────────────────────────────────────────────
    factory { SubmitTicketUseCase(api = get(), dataSource = get()) }
    factory { FaqFieldValidator() } // pure validator, no dependencies

    factory { TicketRideCardDecorator() }

    factory { FaqUpdatesSource(dataSource = get()) }

    // ── Per-feature UseCases ────────────────────────────────────────────────
    // Declared as `factory`: each consumer gets a fresh UseCase instance.
    factory { app.ride.navargs.GetTicketDetailsUseCase(api = get(), rideDataSource = get(), getUnseenCount = get(), dataSource = get()) }
    factory { app.tickets.FaqSeenIdsSource(get()) }
    // The draftStore declared below is resolved on demand, so its place in the module does not
    // matter.
    factory { app.ride.navargs.SendCommentOnTicketUseCase(api = get(), rideDataSource = get(), draftStore = get()) }

    // ── Draft store ────────────────────────────────────────────────────────
    // A single in-memory draft store shared by all consumers.
    single<app.draft.DraftStore>(createdAtStart = false) { app.draft.InMemoryDraftStore() }

    // ── Unseen badge ───────────────────────────────────────────────────────
    factory { app.faq2.GetTicketUnseenCount(api = get(), ds = get()) }

    // ── View-models ────────────────────────────────────────────────────────
    viewModel { TicketListViewModel(api = get(), errorParser = get(), seenIdsSource = get(), dispatchers = get()) }
    viewModel { FaqViewModel(ds = get(), getUnseenCount = get(), dispatchers = get()) }
    // Resolution needs a Question.TicketableQuestion passed through parametersOf. Resolving
    // without one, or with another Question subtype, fails when the view-model is created.
    viewModel { (question: Question.TicketableQuestion) ->
        SubmitTicketViewModel(
            question = question,
            submitTicket = get(),
            errorParser = get(),
            validator = get(),
            dispatchers = get(),
        )
    }
    // The caller must supply the FaqSourceAdditionalData the same way.
    viewModel { (source: FaqSourceAdditionalData) ->
        app.faq2.FaqCategoryViewModel(
            source = source,
            api = get(),
            errorParser = get(),
            dispatchers = get(),
        )
    }
    // Needs a Question.FaqQuestion parameter. A TicketableQuestion does not satisfy it.
    viewModel { (question: Question.FaqQuestion) ->
        faq.questionDetail.FaqQuestionDetailViewModel(
            question = question,
            api = get(),
            errorParser = get(),
            dispatchers = get(),
        )
    }
    // The caller passes the ticket id through parametersOf. draftStore resolves the same single
    // instance that SendCommentOnTicketUseCase gets, so both see one set of drafts.
    viewModel { (ticketId: String) ->
        app.ride.navargs.TicketDetailsViewModel(
            ticketId = ticketId,
            getDetails = get(),
            sendComment = get(),
            draftStore = get(),
            errorParser = get(),
            dispatchers = get(),
        )
    }
}
