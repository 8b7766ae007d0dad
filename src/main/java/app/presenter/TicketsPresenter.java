/*
 * Loads tickets page by page into a TicketListView. Attaching a view and pressing retry both call
 * getTickets, which requests the page in currentPage, advances that counter only when the page is
 * non-empty, and hands view updates to defer. An empty page is treated as the end: LastPageLoaded
 * then shows either the empty state or the last-page marker depending on whether any page has
 * arrived.
 */
package app.presenter;

import app.help.usecase.GetTicketsWithPaginationUseCase;
import com.orhanobut.logger.Logger;
import core.errors.ThrowableParser;
import core.mvp.BasePresenter;
import driver.ui.TicketListView;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TicketsPresenter extends BasePresenter<TicketListView> {
    public final GetTicketsWithPaginationUseCase getTicketsWithPaginationDefaultLimit;
    public final ThrowableParser errorParser;
    // Page to request next; stays 1 until a non-empty page has arrived.
    public int currentPage;

    public TicketsPresenter(GetTicketsWithPaginationUseCase getTicketsWithPaginationDefaultLimit,
                            ThrowableParser errorParser) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(getTicketsWithPaginationDefaultLimit, "getTicketsWithPaginationDefaultLimit");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
        this.getTicketsWithPaginationDefaultLimit = getTicketsWithPaginationDefaultLimit;
        this.errorParser = errorParser;
        this.currentPage = 1;
    }

    /**
     * Every attach fetches the page held in currentPage, so re-attaching continues from the next
     * page instead of restarting at 1.
     */
    public void onViewAttached(TicketListView view) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewAttached(view);
        this.getTickets();
    }

    /**
     * Re-requests the same page, because a failed request never advances currentPage.
     */
    public final void onRetryClicked() {
        this.getTickets();
    }

    public final void getTickets() {
        // No loading action is deferred on subscribe here; only the hide is deferred, after
        // success, failure or disposal.
        this.addSubscription(this.getTicketsWithPaginationDefaultLimit
                .execute(this.currentPage)
                .doFinally(() -> TicketsPresenter.this.defer((Function1) HideTicketsLoadingAction.INSTANCE))
                .subscribe(
                        tickets -> {
                            List tickets1 = tickets;
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tickets1, "tickets");
                            if (!tickets1.isEmpty()) {
                                // Advanced right away in the subscriber, not inside the deferred
                                // action, so the next getTickets asks for the following page even
                                // before the view has been updated.
                                ++TicketsPresenter.this.currentPage;
                                TicketsPresenter.this.defer((Function1) (new Function1() {
                                    public Object invoke(Object o) {
                                        invoke((TicketListView) o);
                                        return Unit.INSTANCE;
                                    }

                                    public void invoke(TicketListView it) {
                                        Intrinsics.checkParameterIsNotNull(it, "it");
                                        // addTickets and loadFinished each re-read getView and are
                                        // skipped separately when no view is attached.
                                        TicketListView view = (TicketListView) TicketsPresenter.this.getView();
                                        if (view != null) {
                                            List ticketList = tickets;
                                            Intrinsics.checkExpressionValueIsNotNull(ticketList, "tickets");
                                            view.addTickets(ticketList);
                                        }

                                        view = (TicketListView) TicketsPresenter.this.getView();
                                        if (view != null) {
                                            view.loadFinished();
                                        }

                                   }
                                }));
                            } else {
                                // LastPageLoaded reads currentPage when it runs: if pages 1 and 2
                                // were non-empty, currentPage is 3 and lastPageLoaded is called;
                                // if page 1 was empty, it is still 1 and showEmpty is called.
                                TicketsPresenter.this.defer(new LastPageLoaded());
                            }

                            return;
                        },
                        error -> {
                            // Logged outside the deferred action, so failures are recorded even
                            // with no view attached; the parsed error is then shown if a view
                            // exists.
                            Logger.e("Unable to get tickets..." + error.getMessage());
                            TicketsPresenter.this.defer((Function1) (new Function1() {
                                public Object invoke(Object o) {
                                    invoke((TicketListView) o);
                                    return Unit.INSTANCE;
                                }

                                public void invoke(TicketListView it) {
                                    Intrinsics.checkParameterIsNotNull(it, "it");
                                    TicketListView view = (TicketListView) TicketsPresenter.this.getView();
                                    if (view != null) {
                                        view.showError(errorParser.parse(error));
                                    }

                                }
                            }));
                        }));
    }

    /**
     * Inner class so it reads the presenter's currentPage and getView at invocation time rather
     * than capturing them at creation.
     */
    private final class LastPageLoaded extends Lambda implements Function1 {
        public Object invoke(Object o) {
            invoke((TicketListView) o);
            return Unit.INSTANCE;
        }

        public void invoke(TicketListView it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            if (TicketsPresenter.this.currentPage == 1) {
                it.showEmpty();
            } else {
                TicketListView view = (TicketListView) TicketsPresenter.this.getView();
                if (view != null) {
                    view.lastPageLoaded();
                }
            }

        }

        LastPageLoaded() {
            super(1);
        }
    }
}
