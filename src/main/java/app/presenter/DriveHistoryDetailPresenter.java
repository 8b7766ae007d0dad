/*
 * Loads one drive history record by id and shows it on a DetailView. getDriveHistoryDetail
 * subscribes to the use case and defers a show-loading action on subscription and a hide-loading
 * action in doFinally. A successful DriveHistoryDetailed is mapped through the mapper before
 * showDetail; a failure is logged and shown as a parsed error. Every view update is packaged as a
 * function of the view and handed to defer instead of reading getView() directly.
 */
package app.presenter;

import core.errors.ThrowableParser;
import app.factory.DriveHistoryUseCase;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.mapper.DriveHistoryDetailMapper;
import core.mvp.BasePresenter;
import taxi.tap30.driver.core.entity.DriveHistoryDetailed;
import driver.ui.DetailView;
import timber.log.Timber;

/**
 * presenter for showing drive history details
 */
public final class DriveHistoryDetailPresenter extends BasePresenter<DetailView> {
    /**
     * The method getDriveHistoryDetail has the same name; inside it, getDriveHistoryDetail.execute
     * refers to this field.
     */
    public final DriveHistoryUseCase getDriveHistoryDetail;
    public final DriveHistoryDetailMapper driveHistoryDetailDataMapper;
    public final ThrowableParser errorParser;

    public DriveHistoryDetailPresenter(DriveHistoryUseCase getDriveHistoryDetail, DriveHistoryDetailMapper driveHistoryDetailDataMapper, ThrowableParser errorParser) {
        Intrinsics.checkParameterIsNotNull(getDriveHistoryDetail, "getDriveHistoryDetail");
        Intrinsics.checkParameterIsNotNull(driveHistoryDetailDataMapper, "driveHistoryDetailDataMapper");
        Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
        this.getDriveHistoryDetail = getDriveHistoryDetail;
        this.driveHistoryDetailDataMapper = driveHistoryDetailDataMapper;
        this.errorParser = errorParser;
    }

    /**
     * A null id throws before any request starts; each call opens a new subscription registered
     * through addSubscription.
     */
    public final void getDriveHistoryDetail(String driveHistoryId) {
        Intrinsics.checkParameterIsNotNull(driveHistoryId, "driveHistoryId");
        addSubscription(getDriveHistoryDetail.execute(driveHistoryId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                defer(DriveHistoryDetailPresenter$ShowLoadingAction.INSTANCE);
            }
        }).doFinally(new Action() {
            // doFinally runs after the success or error callback and also on disposal, so
            // hide-loading is deferred on every outcome and after the result action.
            @Override
            public final void run() {
                defer(DriveHistoryDetailPresenter$HideLoadingAction.INSTANCE);
            }
        }).subscribe(new Consumer<DriveHistoryDetailed>() {
            @Override
            public final void accept(final DriveHistoryDetailed driveHistoryDetail) {
                // Captures the received record together with the mapper; mapping happens only when
                // the deferred action is invoked with a view, not when the value arrives.
                final class ShowDetailAction extends Lambda implements Function1 {
                    ShowDetailAction() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((DetailView) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(DetailView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        DriveHistoryDetailMapper mapper = driveHistoryDetailDataMapper;
                        DriveHistoryDetailed detailed = driveHistoryDetail;
                        Intrinsics.checkExpressionValueIsNotNull(detailed, "driveHistoryDetail");
                        it.showDetail(mapper.apply(detailed));
                    }

                }
                defer(new ShowDetailAction());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable throwable) {
                final class ShowErrorAction extends Lambda implements Function1 {
                    ShowErrorAction() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((DetailView) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(DetailView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        ThrowableParser parser = errorParser;
                        Throwable ex = throwable;
                        Intrinsics.checkExpressionValueIsNotNull(ex, "throwable");
                        it.showError(parser.parse(ex));
                    }

                }
                // Debug-level log of the throwable's string form, written immediately, while the
                // error display waits in defer.
                Timber.d("An error has occurred during fetching drive history detail, " + throwable, new Object[0]);
                defer(new ShowErrorAction());
            }
        }));
    }
}
