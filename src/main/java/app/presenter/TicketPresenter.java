/*
 * Handles the ticket form. onChooseRideClicked asks the view to open ride history, and
 * onSendTicketClicked sends a TicketBriefInfo built from its three arguments through
 * SendTicketUseCase. Every view effect goes through defer: loading is shown on subscribe and
 * hidden when the request ends, success navigates back, and a failure is logged and then shown
 * after ThrowableParser converts it.
 */
package app.presenter;

import core.errors.ThrowableParser;
import core.mvp.BasePresenter;
import driver.ui.RideHistoryNavView;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import taxi.tap30.driver.core.entity.TicketBriefInfo;
import ticket.SendTicketUseCase;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class TicketPresenter extends BasePresenter<RideHistoryNavView> {
    public final SendTicketUseCase sendTicket;
    public final ThrowableParser errorParser;

    public TicketPresenter(SendTicketUseCase sendTicket, ThrowableParser errorParser) {
        Intrinsics.checkParameterIsNotNull(sendTicket, "sendTicket");
        Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
        this.sendTicket = sendTicket;
        this.errorParser = errorParser;
    }

    public final void onChooseRideClicked() {
        // A stateless singleton action; no request is made here.
        defer(NavigateRideHistoryAction.INSTANCE);
    }

    /**
     * questionId and ticketBody are rejected if null, but rideId is a nullable Integer and is
     * passed to TicketBriefInfo unchecked.
     */
    public final void onSendTicketClicked(String questionId, Integer rideId, String ticketBody) {
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(ticketBody, "ticketBody");
        // doFinally runs after the success or error callback below, and also on dispose. So
        // TicketHideLoadingAction is deferred after TicketNavigateBackAction or ShowErrorAction.
        addSubscription(this.sendTicket.execute(new TicketBriefInfo(questionId, rideId, ticketBody)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable it) {
                // Deferred as soon as the request is subscribed, before any result can arrive.
                TicketPresenter.this.defer(TicketShowLoadingAction.INSTANCE);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                TicketPresenter.this.defer(TicketHideLoadingAction.INSTANCE);
            }
        }).subscribe(new Action() {
            @Override
            public final void run() {
                // The success callback is an Action that receives no value, so the use case only
                // signals completion.
                Timber.d("Ticket was sent to server successfully...", new Object[0]);
                TicketPresenter.this.defer(TicketNavigateBackAction.INSTANCE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable it) {
                // Logs the throwable, through string concatenation, before the view error is
                // deferred.
                Timber.e("An error occurred trying to send the ticket to the server... " + it);
                // This local class captures the throwable and the presenter, so parsing happens
                // only when the action runs against a view.
                final class ShowErrorAction extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((RideHistoryNavView) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(RideHistoryNavView view) {
                        Intrinsics.checkParameterIsNotNull(view, "view");
                        ThrowableParser parser = TicketPresenter.this.errorParser;
                        // Throws if the captured throwable is null, before it reaches the parser.
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        view.showError(parser.parse(it));
                    }

                    ShowErrorAction() {
                        super(1);
                    }
                }
                TicketPresenter.this.defer(new ShowErrorAction());
            }
        }));
    }
}
