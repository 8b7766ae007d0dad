/*
 * Presenter for the ticket detail screen. getRequiredInfo fetches the ticket and, when a ride id
 * is given, the ride history, then zips both into a Pair and defers view actions for loading,
 * display and error. Without a ride id the ride side is an empty Optional that emits at once, so
 * only the ticket request decides the outcome. Errors from either request are parsed by
 * errorParser into what the view shows.
 */
package app.presenter;

import core.errors.ThrowableParser;
import app.factory.RideHistoryUseCase;
import io.reactivex.Single;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import core.mvp.BasePresenter;
import support.GetTicketDetail;
import taxi.tap30.driver.core.entity.Optional;
import taxi.tap30.driver.core.entity.RideHistory;
import taxi.tap30.driver.core.entity.TicketDetail;
import timber.log.Timber;
import driver.ui.TicketDetailView;

public final class TicketDetailPresenter extends BasePresenter<TicketDetailView> {

    public final RideHistoryUseCase getRideHistory;
    public final GetTicketDetail getTicketDetail;
    public final ThrowableParser errorParser;

    public TicketDetailPresenter(RideHistoryUseCase getRideHistory, GetTicketDetail getTicketDetail, ThrowableParser errorParser) {
        this.getRideHistory = getRideHistory;
        this.getTicketDetail = getTicketDetail;
        this.errorParser = errorParser;
    }

    /**
     * rideId may be null and selects which ride source is used; a null ticketId fails the check.
     */
    public final void getRequiredInfo(String ticketId, Integer rideId) {
        Intrinsics.checkParameterIsNotNull(ticketId, "ticketId");
        final class RequiredInfoHideLoading extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((TicketDetailView) o);
                return Unit.INSTANCE;
            }

            /**
             * These local actions ignore the it argument and look up
             * TicketDetailPresenter.this.getView() when they run, doing nothing if that returns
             * null.
             */
            public final void invoke(TicketDetailView it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                TicketDetailView view = TicketDetailPresenter.this.getView();
                if (view != null) {
                    view.hideLoading();
                }
            }

            RequiredInfoHideLoading() {
                super(1);
            }
        }
        final class RequiredInfoShowLoading extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((TicketDetailView) o);
                return Unit.INSTANCE;
            }

            public final void invoke(TicketDetailView it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                TicketDetailView view = TicketDetailPresenter.this.getView();
                if (view != null) {
                    view.showLoading();
                }
            }

            RequiredInfoShowLoading() {
                super(1);
            }
        }
        Single<TicketDetail> getTicketDetailSingle = getTicketDetail.execute(ticketId);
        // Default ride source: a Single of an empty Optional, which emits immediately and cannot
        // fail. For example, with rideId null, only the ticket request can route the chain to the
        // error callback.
        Single<Optional<RideHistory>> getRideHistorySingle = Single.just(Optional.Companion.empty());
        if (rideId != null) {
            // With a rideId, the ride history is fetched and wrapped by RideHistoryOptionalMapper,
            // so both branches have the type Optional<RideHistory>.
            getRideHistorySingle = getRideHistory.execute(rideId).map(RideHistoryOptionalMapper.INSTANCE);
        }
        // Zip emits only after both sources succeed, and a failure in either one goes to the
        // single error callback.
        Single<Pair<TicketDetail, Optional<RideHistory>>> getDetailInfoSingle = Single.zip(getTicketDetailSingle, getRideHistorySingle, TicketInfoCombiner.INSTANCE);
        // doFinally hides loading after success, error or disposal, and doOnSubscribe shows
        // loading when the zipped request starts.
        addSubscription(getDetailInfoSingle
                .doFinally(() -> defer(new RequiredInfoHideLoading()))
                .doOnSubscribe(ticket -> defer(new RequiredInfoShowLoading()))
                .subscribe(
                        ticketInfo -> {
                            defer(new TicketInfoShown(ticketInfo));
                            Timber.d("Fetched ticket detailed info successfully...");
                        },
                        throwable -> {
                            final class RequiredInfoShowError extends Lambda implements Function1 {
                                @Override
                                public Object invoke(Object o) {
                                    invoke((TicketDetailView) o);
                                    return Unit.INSTANCE;
                                }

                                public final void invoke(TicketDetailView it) {
                                    Intrinsics.checkParameterIsNotNull(it, "it");
                                    TicketDetailView view = TicketDetailPresenter.this.getView();
                                    if (view != null) {
                                        // throwable is captured from the error callback and parsed
                                        // into the displayed error only when this action runs.
                                        view.showError(errorParser.parse(throwable));
                                    }
                                }

                                RequiredInfoShowError() {
                                    super(1);
                                }
                            }
                            defer(new RequiredInfoShowError());
                            Timber.e("Unable to get ride history by ride id OR Unable to get ticket detail by id..." + throwable.getMessage());
                        }
                )
        );
    }
}
