package app.presenter;

import app.driver.usecase.GetFavoriteDestinations;
import app.driver.usecase.RemoveFavoriteDestination;
import app.mapper.FavoriteDestinationMapper;
import app.drive.data.DriverRepository;
import app.ui2.FavoriteDestination2;
import core.errors.ThrowableParser;
import core.mvp.BasePresenter;
import driver.ui.FavoriteListView;
import app.favorite.FavoriteDestinationEvent;
import executor.PostExecutionThread;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class FavoriteDestinationsPresenter extends BasePresenter<FavoriteListView> {
    public final GetFavoriteDestinations getFavoriteDestinations;
    public final RemoveFavoriteDestination deleteFavoriteDestination;
    public final ThrowableParser errorParser;
    public final FavoriteDestinationMapper favoriteDestinationMapper;
    public final DriverRepository driverRepository;
    public final PostExecutionThread postExecutionThread;

    public FavoriteDestinationsPresenter(GetFavoriteDestinations getFavoriteDestinations, RemoveFavoriteDestination deleteFavoriteDestination, ThrowableParser errorParser, FavoriteDestinationMapper favoriteDestinationViewModelDataMapper, DriverRepository driverRepository, PostExecutionThread postExecutionThread) {
        super();
        Intrinsics.checkParameterIsNotNull(getFavoriteDestinations, "getFavoriteDestinations");
        Intrinsics.checkParameterIsNotNull(deleteFavoriteDestination, "deleteFavoriteDestination");
        Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
        Intrinsics.checkParameterIsNotNull(favoriteDestinationViewModelDataMapper, "favoriteDestinationViewModelDataMapper");
        Intrinsics.checkParameterIsNotNull(driverRepository, "driverRepository");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        this.getFavoriteDestinations = getFavoriteDestinations;
        this.deleteFavoriteDestination = deleteFavoriteDestination;
        this.errorParser = errorParser;
        this.favoriteDestinationMapper = favoriteDestinationViewModelDataMapper;
        this.driverRepository = driverRepository;
        this.postExecutionThread = postExecutionThread;
    }

    public final void loadFavoriteDestinations() {
        addSubscription(
                getFavoriteDestinations.execute(null)
                        .map(favoriteDestinationMapper)
                        .doOnSubscribe(
                                new Consumer<Disposable>() {
                                    @Override
                                    public final void accept(Disposable it) {
                                        defer(ShowFavoritesLoadingAction.INSTANCE);
                                    }
                                }
                        )
                        .subscribe(
                                new Consumer<List<FavoriteDestination2>>() {
                                    @Override
                                    public final void accept(final List<FavoriteDestination2> favorites) {
                                        defer(new ShowFavoritesAction(favorites));
                                    }
                                },
                                new Consumer<Throwable>() {

                                    @Override
                                    public final void accept(final Throwable error) {
                                        class ShowGetFavoriteError extends Lambda implements Function1 {
                                            @Override
                                            public Object invoke(Object o) {
                                                invoke((FavoriteListView) o);
                                                return Unit.INSTANCE;
                                            }

                                            public final void invoke(FavoriteListView it) {
                                                Intrinsics.checkParameterIsNotNull(it, "it");
                                                it.hideGetFavoriteLoading();
                                                ThrowableParser parser = errorParser;
                                                Throwable throwable = error;
                                                Intrinsics.checkExpressionValueIsNotNull(throwable, "error");
                                                it.showErrorMessage(parser.parse(throwable));
                                            }

                                            ShowGetFavoriteError() {
                                                super(1);
                                            }
                                        }

                                        defer(new ShowGetFavoriteError());
                                        Timber.e("Error in getFavoriteDestinations " + error);
                                    }
                                })
        );
    }

    public final void removeFavorite(final String id, final int position) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        addSubscription(
                deleteFavoriteDestination.execute(id)
                        .doOnSubscribe(
                                new Consumer<Disposable>() {
                                    @Override
                                    public final void accept(Disposable it) {
                                        class ShowDeleteFavoriteLoading extends Lambda implements Function1 {
                                            @Override
                                            public Object invoke(Object o) {
                                                invoke((FavoriteListView) o);
                                                return Unit.INSTANCE;
                                            }

                                            public final void invoke(FavoriteListView it) {
                                                Intrinsics.checkParameterIsNotNull(it, "it");
                                                it.showDeleteFavoriteLoading(position);
                                            }

                                            ShowDeleteFavoriteLoading() {
                                                super(1);
                                            }
                                        }

                                        defer(new ShowDeleteFavoriteLoading());
                                    }
                                })
                        .subscribe(
                                new Action() {
                                    @Override
                                    public final void run() {
                                        class ShowDeletedFavorite extends Lambda implements Function1 {
                                            @Override
                                            public Object invoke(Object o) {
                                                invoke((FavoriteListView) o);
                                                return Unit.INSTANCE;
                                            }

                                            public final void invoke(FavoriteListView it) {
                                                Intrinsics.checkParameterIsNotNull(it, "it");
                                                it.showDeletedFavorite(position);
                                            }

                                            ShowDeletedFavorite() {
                                                super(1);
                                            }
                                        }

                                        defer(new ShowDeletedFavorite());
                                    }
                                },
                                new Consumer<Throwable>() {

                                    @Override
                                    public final void accept(final Throwable error) {
                                        Timber.e("Error in deleteFavoriteDestination " + error);
                                        class ShowRemoveFavoriteError extends Lambda implements Function1 {
                                            @Override
                                            public Object invoke(Object o) {
                                                invoke((FavoriteListView) o);
                                                return Unit.INSTANCE;
                                            }

                                            public final void invoke(FavoriteListView it) {
                                                Intrinsics.checkParameterIsNotNull(it, "it");
                                                it.hideRemoveFavoriteLoading(position);
                                                ThrowableParser parser = errorParser;
                                                Throwable throwable = error;
                                                Intrinsics.checkExpressionValueIsNotNull(throwable, "error");
                                                it.showErrorMessage(parser.parse(throwable));
                                            }

                                            ShowRemoveFavoriteError() {
                                                super(1);
                                            }
                                        }

                                        defer(new ShowRemoveFavoriteError());
                                    }
                                })
        );
    }

    @Override
    public void onViewAttached(final FavoriteListView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewAttached(view);
        loadFavoriteDestinations();
        // Reload the list whenever a favorite destination is added elsewhere
        addSubscription(driverRepository.favoriteDestinationEvent()
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        new Consumer<FavoriteDestinationEvent>() {
                            @Override
                            public final void accept(FavoriteDestinationEvent event) {
                                if (event != null) {
                                    switch (event) {
                                        case ADDED:
                                            loadFavoriteDestinations();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        },
                        FavoriteBusErrorHandler.INSTANCE));
    }
}
