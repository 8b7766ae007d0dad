/*
 * Drives the referral screen: on attach it loads the referral reward once, then pages through
 * referred users, and it listens to a dialog-result bus to show success or error messages. Reward
 * loading always chains into fetchReferredUsers through doFinally, so the user list loads even
 * when the reward request fails. Paging state (page, reachedEnd, isLoadingReferredUsers) and the
 * growing referredUsers list are kept on the presenter between calls. Each view update is wrapped
 * in defer and re-reads getView(), doing nothing when no view is attached.
 * referDriverByPhoneNumber submits a referral separately, toggling its own loading indicator
 * around the request.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.driver.usecase.GetReferralReward;
import app.driver.usecase.GetReferredUsersUseCase;
import app.driver.usecase.ReferDriverUseCase;
import app.event.ReferralDialogResultEvent;
import app.json.ApiErrorsKt;
import bus.ReferralDialogResultBus;
import core.errors.ThrowableParser;
import core.mvp.BasePresenter;
import driver.ui.ReferralView;
import com.orhanobut.logger.Logger;
import taxi.tap30.driver.core.entity.ReferralReward;
import taxi.tap30.driver.core.entity.ReferredUser;

public final class ReferralPresenter extends BasePresenter<ReferralView> {
    private final GetReferralReward referralRewardUseCase;
    private final GetReferredUsersUseCase referredUsersUseCase;
    private final ReferDriverUseCase referDriverUseCase;
    private final ThrowableParser errorParser;
    private final ReferralDialogResultBus referralDialogResultBus;
    /**
     * Cached after the first successful load; when set, fetchReferralReward skips the request and
     * goes straight to the user list.
     */
    private ReferralReward referralReward;
    /**
     * Guards against overlapping page requests; set before subscribing and cleared in doFinally.
     */
    private boolean isLoadingReferredUsers;
    /**
     * Becomes true once a page comes back empty; from then on fetchReferredUsers does nothing.
     */
    private boolean reachedEnd;
    /**
     * Zero-based index of the next page to request; advanced only on a successful response, empty
     * or not.
     */
    private int page;
    /**
     * Kept so a repeat call can dispose the previous bus subscription before making a new one.
     */
    private Disposable referralDialogSubscription;

    /**
     * Accumulates users across all loaded pages; each non-empty page is appended and the whole
     * list is shown again.
     */
    private final List<ReferredUser> referredUsers = new ArrayList<ReferredUser>();

    public ReferralPresenter(GetReferralReward getReferralReward, GetReferredUsersUseCase getReferredUsersUseCase, ReferDriverUseCase referDriverUseCase, ThrowableParser errorParser, ReferralDialogResultBus referralDialogResultBus) {
        referralRewardUseCase = getReferralReward;
        this.referredUsersUseCase = getReferredUsersUseCase;
        this.referDriverUseCase = referDriverUseCase;
        this.errorParser = errorParser;
        this.referralDialogResultBus = referralDialogResultBus;
    }

    @Override
    public void onViewAttached(@NotNull ReferralView view) {
        // Reward loading starts first and itself triggers the first user page; then the
        // dialog-result bus is observed.
        super.onViewAttached(view);
        fetchReferralReward();
        observeReferralDialogResults();
    }

    public void observeReferralDialogResults() {
        // Disposing the earlier subscription keeps this presenter at one bus listener however many
        // times the method runs.
        if (referralDialogSubscription != null) {
            referralDialogSubscription.dispose();
        }

        addSubscription(referralDialogSubscription = referralDialogResultBus.toObservable()
                .subscribe(new Consumer<ReferralDialogResultEvent>() {
                    @Override
                    public void accept(final ReferralDialogResultEvent event) {
                        defer(new Function1<ReferralView, Unit>() {
                            @Override
                            public Unit invoke(@NotNull ReferralView view) {
                                // The deferred view argument is ignored and getView() is read
                                // again; success events go to showMessage, others to showError,
                                // both with the event's message text.
                                if (event.isSuccess()) {
                                    ReferralView view1 = getView();

                                    if (view1 != null) {
                                        view1.showMessage(event.getMessage());
                                    }
                                } else {
                                    ReferralView view1 = getView();

                                    if (view1 != null) {
                                        view1.showError(event.getMessage());
                                    }
                                }

                                return Unit.INSTANCE;
                            }
                        });
                    }
                }, ReferralErrorLogger.INSTANCE));
    }

    public void fetchReferralReward() {
        // With a cached reward no loading indicator is shown and no reward request is made.
        if (referralReward != null) {
            fetchReferredUsers();
        } else {
            ReferralView view = getView();

            if (view != null) {
                // This full-screen loading is hidden later by fetchReferredUsers, on both its
                // success and error paths.
                view.showLoading();
            }

            addSubscription(referralRewardUseCase.execute(null)
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            fetchReferredUsers();
                        }
                    })
                    .subscribe(new Consumer<ReferralReward>() {
                        @Override
                        public void accept(ReferralReward reward) {
                            // Cached before showing, so later calls take the short path above.
                            referralReward = reward;

                            showReferralReward(reward);
                        }
                    }, RewardErrorLogger.INSTANCE));
        }
    }

    public void fetchReferredUsers() {
        // Example: while page 2 is in flight a second call returns at once; after an empty page
        // every call returns at once.
        if (!reachedEnd && !isLoadingReferredUsers) {
            isLoadingReferredUsers = true;

            ReferralView view = getView();

            if (view != null) {
                // False for the first page (page 0), true for every later page.
                view.toggleLoadingMore((page > 0));
            }

            addSubscription(referredUsersUseCase.execute(page)
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            isLoadingReferredUsers = false;

                            ReferralView view = getView();

                            if (view != null) {
                                view.toggleLoadingMore(false);
                            }
                        }
                    })
                    .subscribe(new Consumer<List<ReferredUser>>() {
                        @Override
                        public void accept(final List<ReferredUser> users) {
                            // Advances even for an empty page. Example: pages 0 and 1 return ten
                            // users each and page 2 returns none; page ends at 3, reachedEnd is
                            // true and the list keeps twenty users.
                            page++;
                            // An empty page means every referred user has been loaded.
                            reachedEnd = users.isEmpty();

                            // Hides the full-screen loading on every successful page, including
                            // the empty final one.
                            defer(new Function1<ReferralView, Unit>() {
                                @Override
                                public Unit invoke(@NotNull ReferralView view) {
                                    ReferralView view1 = getView();

                                    if (view1 != null) {
                                        view1.hideLoading();
                                    }

                                    return Unit.INSTANCE;
                                }
                            });

                            if (!reachedEnd) {
                                // The view is handed the presenter's own accumulated list object,
                                // not just this page.
                                referredUsers.addAll(users);

                                showReferredUsers(referredUsers);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // On failure page and reachedEnd are untouched, so the next call
                            // retries the same page.
                            defer(new Function1<ReferralView, Unit>() {
                                @Override
                                public Unit invoke(@NotNull ReferralView view) {
                                    ReferralView view1 = getView();

                                    if (view1 != null) {
                                        view1.hideLoading();
                                    }

                                    return Unit.INSTANCE;
                                }
                            });

                            Logger.d("Unable to get referred users...." + throwable.getMessage());
                        }
                    }));
        }
    }

    public void showReferredUsers(final List<ReferredUser> users) {
        defer(new Function1<ReferralView, Unit>() {
            @Override
            public Unit invoke(@NotNull ReferralView view) {
                ReferralView view1 = getView();

                if (view1 != null) {
                    view1.showUsers(users);
                }

                return Unit.INSTANCE;
            }
        });
    }

    public void showReferralReward(final ReferralReward reward) {
        defer(new Function1<ReferralView, Unit>() {
            @Override
            public Unit invoke(@NotNull ReferralView view) {
                ReferralView view1 = getView();

                if (view1 != null) {
                    view1.showReferralReward(reward);
                }

                return Unit.INSTANCE;
            }
        });
    }

    public void referDriverByPhoneNumber(final String phoneNumber, String name) {
        // Shown before the request starts; doFinally hides it after success, error or disposal.
        defer(ShowReferDriverLoading.INSTANCE);

        // ReferDriverParams takes the name first and the phone number second.
        addSubscription(referDriverUseCase.execute(new ReferDriverUseCase.ReferDriverParams(name, phoneNumber))
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        defer(HideReferDriverLoading.INSTANCE);
                    }
                })
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        defer(new Function1<ReferralView, Unit>() {
                            @Override
                            public Unit invoke(@NotNull ReferralView view) {
                                ReferralView view1 = getView();

                                if (view1 != null) {
                                    // The phone number passed in is echoed back to the view on
                                    // success.
                                    view1.showReferralSubmissionSuccess(phoneNumber);
                                }

                                return Unit.INSTANCE;
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable error) {
                        defer(new Function1<ReferralView, Unit>() {
                            @Override
                            public Unit invoke(@NotNull ReferralView view) {
                                // Message choice, in order: the DRIVER_ALREADY_REFERRED code gets
                                // its own view call; otherwise the API error's message if present;
                                // otherwise the text from errorParser. A null API error falls
                                // through to the parser.
                                taxi.tap30.driver.core.entity.Error apiError = ApiErrorsKt.error(error);
                                String errorCode = apiError != null ? apiError.getCode() : null;
                                String apiMessage = apiError != null ? apiError.getMessage() : null;

                                if (Intrinsics.areEqual(errorCode, "DRIVER_ALREADY_REFERRED")) {
                                    ReferralView view1 = getView();

                                    if (view1 != null) {
                                        view1.showDriverAlreadyReferred();
                                    }
                                } else if (apiMessage != null) {
                                    ReferralView view1 = getView();

                                    if (view1 != null) {
                                        view1.showError(apiMessage);
                                    }
                                } else {
                                    ReferralView view1 = getView();

                                    if (view1 != null) {
                                        view1.showError(errorParser.parse(error));
                                    }
                                }

                                return Unit.INSTANCE;
                            }
                        });

                        // Logged with the throwable's toString, whichever branch the view takes.
                        Logger.e("Refer driver by phone number faced an error..." + error);
                    }
                }));
    }
}
