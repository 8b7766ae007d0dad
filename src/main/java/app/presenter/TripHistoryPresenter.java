/*
 * Pages through ride or drive history for a TripHistoryView. loadMoreTripHistory picks a loader by
 * HistoryType, and that loader asks its use case for the current page, appends the raw items to
 * its own list and maps them to view models. If the page is non-empty, the subscription advances
 * the page counter and shows the trips. If it is empty, it reports lastPageLoaded, and on failure
 * it shows a parsed error message. Both history types read and advance the one page field, and
 * every view call is wrapped in a Function1 handed to defer.
 */
package app.presenter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.factory.GetDriveHistory;
import app.factory.GetRideHistory;
import app.mapper.DriveHistoryViewModelMapper;
import app.mapper.RideHistoryListMapper;
import core.errors.ThrowableParser;
import core.mvp.BasePresenter;
import driver.ui.TripHistoryView;
import com.orhanobut.logger.Logger;
import taxi.tap30.driver.core.entity.DriveHistory;
import taxi.tap30.driver.core.entity.DriveStatus;
import taxi.tap30.driver.core.entity.RideHistory;
import taxi.tap30.driver.viewmodel.TripHistoryViewModel;

public final class TripHistoryPresenter extends BasePresenter<TripHistoryView> {

  public final GetRideHistory getRideHistoryWithPagination;
  public final RideHistoryListMapper rideHistoryDataMapper;
  public final GetDriveHistory getDriveHistoryWithPagination;
  public final DriveHistoryViewModelMapper driveHistoryItemDataMapper;
  public final ThrowableParser errorParser;
  /**
   * Number of the next page to request, starting at 1. It grows only after a non-empty result, so
   * an empty page or an error leaves it unchanged and a later call asks for the same page again.
   */
  public int page;

  /**
   * Raw rides from every loaded page in load order. onRideTicketClicked looks them up by list
   * position, so view positions must follow this same order.
   */
  public final ArrayList<RideHistory> rideHistories;
  /**
   * Raw drives from every loaded page, appended in load order by loadDriveHistory.
   */
  public final ArrayList<DriveHistory> driveHistories;

  public TripHistoryPresenter(
      GetRideHistory getRideHistoryWithPagination,
      RideHistoryListMapper rideHistoryDataMapper,
      GetDriveHistory getDriveHistoryWithPagination,
      DriveHistoryViewModelMapper driveHistoryItemDataMapper,
      ThrowableParser errorParser
  ) {
    this.getRideHistoryWithPagination = getRideHistoryWithPagination;
    this.rideHistoryDataMapper = rideHistoryDataMapper;
    this.getDriveHistoryWithPagination = getDriveHistoryWithPagination;
    this.driveHistoryItemDataMapper = driveHistoryItemDataMapper;
    this.errorParser = errorParser;

    page = 1;

    rideHistories = new ArrayList<>();
    driveHistories = new ArrayList<>();
  }

  /**
   * The append and the mapping run inside map, so they happen only when the use case's Single
   * emits a list, not when this method is called.
   */
  public final Single<List<TripHistoryViewModel.RideHistoryViewModel>> loadRideHistory() {
    Single single = getRideHistoryWithPagination.execute(page)
        .map(new Function<List<RideHistory>, List>() {
          @Override
          public final List apply(List it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Raw items are kept before mapping so that onRideTicketClicked can hand the original
            // RideHistory, not its view model, to the view.
            rideHistories.addAll(it);
            return rideHistoryDataMapper.apply(it);
          }
        });
    return single;
  }

  public enum HistoryType { RIDE, DRIVE }


  /**
   * The raw casts let the ride and drive Singles, whose element types differ, share one return
   * type. A null type fails at the switch with a NullPointerException.
   */
  public final Single<? extends List<TripHistoryViewModel>> loadHistory(HistoryType type) {
    switch (type) {
      case RIDE:
        return (Single) loadRideHistory();
      case DRIVE:
        return (Single) loadDriveHistory();
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  // Events

  public final void loadMoreTripHistory(HistoryType type) {
    Intrinsics.checkParameterIsNotNull(type, "type");
    // The Disposable from subscribe is handed to addSubscription. Loading is shown on subscription
    // and hidden in doFinally, which runs after success, after error or on disposal.
    addSubscription(
        this.loadHistory(type)
            .doOnSubscribe(new Consumer<Disposable>() {
              @Override
              public final void accept(Disposable it) {
                defer(new Function1() {
                  @Override public final Object invoke(Object o) {
                    invoke((TripHistoryView) o);
                    return Unit.INSTANCE;
                  }

                  public final void invoke(TripHistoryView it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    it.showLoading();
                  }
                });
              }
            })
            .doFinally(new Action() {
              @Override
              public final void run() {
                defer(new Function1() {
                  @Override public final Object invoke(Object o) {
                    invoke((TripHistoryView) o);
                    return Unit.INSTANCE;
                  }

                  public final void invoke(TripHistoryView it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    it.hideLoading();
                  }
                });

              }
            })
            .subscribe(new Consumer<List<? extends TripHistoryViewModel>>() {
              @Override
              public final void accept(final List<? extends TripHistoryViewModel> list) {
                Intrinsics.checkExpressionValueIsNotNull(list, "rideHistoryViewModel");
                // An empty page is treated as the end of the history: page stays put and the view
                // is told lastPageLoaded instead of receiving trips.
                if (!list.isEmpty()) {
                  // Example: with page at 1, a load returning 20 trips moves page to 2; if page 2
                  // then comes back empty, page stays at 2.
                  page++;
                  defer(new Function1() {
                    @Override public final Object invoke(Object o) {
                      invoke((TripHistoryView) o);
                      return Unit.INSTANCE;
                    }

                    public final void invoke(TripHistoryView it) {
                      Intrinsics.checkParameterIsNotNull(it, "it");
                      Intrinsics.checkExpressionValueIsNotNull(list, "rideHistoryViewModel");
                      it.showTrips(list);
                      it.loadFinished();
                    }
                  });
                } else
                  defer(new Function1() {
                    @Override public final Object invoke(Object o) {
                      invoke((TripHistoryView) o);
                      return Unit.INSTANCE;
                    }

                    public final void invoke(TripHistoryView it) {
                      Intrinsics.checkParameterIsNotNull(it, "it");
                      it.lastPageLoaded();
                    }
                  });
              }
            }, new Consumer<Throwable>() {
              @Override
              public final void accept(final Throwable throwable) {
                defer(new Function1() {
                  @Override public final Object invoke(Object o) {
                    invoke((TripHistoryView) o);
                    return Unit.INSTANCE;
                  }

                  public final void invoke(TripHistoryView it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    ThrowableParser parser = errorParser;
                    Throwable error = throwable;
                    Intrinsics.checkExpressionValueIsNotNull(error, "error");
                    // The error is parsed into a message for the view; page is not changed, so a
                    // retry requests the same page.
                    it.showError(parser.parse(error));
                  }
                });
                Logger.e("Could not load the previous trips... " + throwable);
              }
            }));
  }

  /**
   * Only a drive whose status is FINISHED opens its details; any other status, not just a
   * cancelled one, produces the cancelled-drive message.
   */
  public final void onGoToDetailsClicked(TripHistoryViewModel.DriveHistoryViewModel driveHistory) {
    Intrinsics.checkParameterIsNotNull(driveHistory, "driveHistory");
    TripHistoryViewModel.DriveHistoryViewModel finishedDrive
        = driveHistory.getStatus() == DriveStatus.FINISHED ? driveHistory : null;
    if (finishedDrive != null) {
      final TripHistoryViewModel.DriveHistoryViewModel selectedDrive = finishedDrive;
      defer(new Function1() {
        @Override public final Object invoke(Object o) {
          invoke((TripHistoryView) o);
          return Unit.INSTANCE;
        }

        public final void invoke(TripHistoryView it) {
          Intrinsics.checkParameterIsNotNull(it, "it");
          it.navigateToDriveHistoryDetails(selectedDrive);
        }
      });
    } else {
      defer(new Function1() {
        @Override public final Object invoke(Object o) {
          invoke((TripHistoryView) o);
          return Unit.INSTANCE;
        }

        public final void invoke(TripHistoryView it) {
          Intrinsics.checkParameterIsNotNull(it, "it");
          it.showDriveHasBeenCancelledMessage();
        }
      });
    }
  }

  /**
   * The position is read inside the deferred block, so it indexes rideHistories as the list stands
   * when the block runs; a position outside that list makes ArrayList.get throw
   * IndexOutOfBoundsException.
   */
  public final void onRideTicketClicked(final int position) {
    defer(new Function1() {
      @Override public final Object invoke(Object o) {
        invoke((TripHistoryView) o);
        return Unit.INSTANCE;
      }

      public final void invoke(TripHistoryView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Object rideHistory = rideHistories.get(position);
        Intrinsics.checkExpressionValueIsNotNull(rideHistory, "rideHistories[position]");
        it.navigateToTickets((RideHistory) rideHistory);
      }
    });
  }

  // Helper methods.

  public final Single<List<TripHistoryViewModel.DriveHistoryViewModel>> loadDriveHistory() {
    // Follows the same flow as loadRideHistory, except that each DriveHistory is mapped one at a
    // time by the item mapper.
    Single single = getDriveHistoryWithPagination.execute(page)
        .map(new Function<List<DriveHistory>, List>() {
          @Override
          public final List apply(List it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            driveHistories.addAll(it);
            // Because it is a List, collectionSizeOrDefault returns its size, so the new list is
            // sized to the page; 10 is used only for iterables that are not collections.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
            // The loop keeps page order, so the view models line up with the drives appended to
            // driveHistories above.
            for (DriveHistory history : (List<DriveHistory>) it) {
              list.add(driveHistoryItemDataMapper.apply(history));
            }
            return list;
          }
        });
    return single;
  }
}
