/*
 * Pages through credit history for a TransactionsView and gathers every loaded transaction into
 * one list. Attaching a view starts loadMore, which asks the paginated use case for the current
 * page, maps the result to transactions, and toggles the loading indicator around the request. A
 * non-empty page is appended, advances the page counter and re-sends the whole gathered list to
 * the view, while an empty page signals the last page. Failures are logged and reported to the
 * view through onLoadError.
 */
package app.presenter;

import credit.usecases.PaginatedCreditHistoryUseCase;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.orhanobut.logger.Logger;
import app.mapper.AggregatedCreditHistoryMapper;
import app.ui2.Transaction;
import core.mvp.BasePresenter;
import driver.ui.TransactionsView;

public final class CreditHistoryPresenter extends BasePresenter<TransactionsView> {
    /**
     * Paginated use case. execute(page) supplies the raw data for one page.
     */
    public final PaginatedCreditHistoryUseCase paginationLimit;

    /**
     * Applied via map to turn each page result into a List of Transaction.
     */
    public final AggregatedCreditHistoryMapper dataMapper;

    /**
     * This list only grows in this class and is never cleared here, so the view receives every
     * transaction loaded so far, not only the latest page.
     */
    public ArrayList<Transaction> creditHistoryViewModelList;

    /**
     * Next page to request, starting at 1. It only advances after a non-empty page arrives, so a
     * failed or empty request leaves it unchanged and the next loadMore asks for the same page
     * again.
     */
    public int page;

    public CreditHistoryPresenter(PaginatedCreditHistoryUseCase creditHistoryPaginationLimit10, AggregatedCreditHistoryMapper aggregatedCreditHistoryDataMapper) {
        super();
        Intrinsics.checkParameterIsNotNull(creditHistoryPaginationLimit10, "creditHistoryPaginationLimit10");
        Intrinsics.checkParameterIsNotNull(aggregatedCreditHistoryDataMapper, "aggregatedCreditHistoryDataMapper");
        this.paginationLimit = creditHistoryPaginationLimit10;
        this.dataMapper = aggregatedCreditHistoryDataMapper;
        this.creditHistoryViewModelList = new ArrayList();
        this.page = 1;
    }

    /**
     * Logs the message together with the throwable's text, then queues the view's error callback
     * through defer. The lambda reads getView() again and skips the call when no view is attached.
     */
    public final void onLoadError(String message, final Throwable e) {
        Logger.e(message + " , " + e.getMessage());
        defer(new Function1<TransactionsView, Unit>() {
            @Override
            public Unit invoke(TransactionsView it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                TransactionsView view = getView();
                if (view != null) {
                    view.onError();
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void loadMore() {
        // The loading indicator is shown on subscribe and hidden in doFinally, which runs after
        // success, error or disposal, so it is cleared on every outcome.
        addSubscription(paginationLimit.execute(page).map(dataMapper).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                defer(new Function1<TransactionsView, Unit>() {
                    @Override
                    public Unit invoke(TransactionsView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        TransactionsView view = CreditHistoryPresenter.this.getView();
                        if (view != null) {
                            view.showLoading();
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                defer(new Function1<TransactionsView, Unit>() {
                    @Override
                    public Unit invoke(TransactionsView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        TransactionsView view = CreditHistoryPresenter.this.getView();
                        if (view != null) {
                            view.hideLoading();
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }).subscribe(new Consumer<List<Transaction>>() {
            @Override
            public final void accept(List<Transaction> it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // Example: a first page of 10 items moves page from 1 to 2 and the list to 10
                // entries. A second page of 8 moves page to 3 and the list to 18. An empty third
                // page calls lastPageLoaded, and page stays 3.
                if (!it.isEmpty()) {
                    CreditHistoryPresenter.this.page = CreditHistoryPresenter.this.page + 1;
                    CreditHistoryPresenter.this.creditHistoryViewModelList.addAll(it);
                    defer(new Function1<TransactionsView, Unit>() {
                        @Override
                        public Unit invoke(TransactionsView it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            TransactionsView view = CreditHistoryPresenter.this.getView();
                            if (view != null) {
                                view.showTransactions(creditHistoryViewModelList);
                            }
                            view = CreditHistoryPresenter.this.getView();
                            if (view != null) {
                                view.loadFinished();
                            }
                            return Unit.INSTANCE;
                        }
                    });
                } else {
                    // This view call is made directly rather than through defer, and no
                    // loadFinished call accompanies it.
                    TransactionsView view = CreditHistoryPresenter.this.getView();
                    if (view != null) {
                        view.lastPageLoaded();
                    }
                }
            }
        }, new Consumer<java.lang.Throwable>() {
            @Override
            public final void accept(java.lang.Throwable it) {
                // page is read when the error arrives. Because failures do not advance it, the
                // message names the page that failed.
                onLoadError("An error occurred trying to fetch aggregated credit histories page " + page, it);
            }
        }));
    }

    @Override
    public void onViewAttached(TransactionsView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewAttached(view);
        // Each attach triggers another load. Nothing here resets page or the list, so a reattached
        // view continues from the next page and receives the full gathered list.
        loadMore();
    }
}
