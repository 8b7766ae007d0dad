/*
 * Drives a SosView help screen through three independent requests: fetching the support phone
 * number to start a call, loading FAQ categories for a source, and loading the count of active
 * tickets. Each method subscribes to a use case, registers the subscription with addSubscription,
 * and passes view updates to defer as Function1 actions, several of which are the shared action
 * classes in this package. Loading state is toggled only around the FAQ request.
 */
package app.presenter;

import app.help.usecase.GetActiveTicketsCountUseCase;
import app.help.usecase.GetFaqCategoriesUseCase;
import com.orhanobut.logger.Logger;
import app.support.GetSupportPhoneNumber;
import core.errors.ThrowableParser;
import core.mvp.BasePresenter;
import driver.ui.SosView;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import taxi.tap30.driver.core.entity.FaqTag;
import taxi.tap30.driver.navigation.FaqSourceAdditionalData;

public final class HelpPresenter extends BasePresenter<SosView> {
    public final GetFaqCategoriesUseCase getFaqCategories;
    public final GetActiveTicketsCountUseCase getActiveTicketsCount;
    public final GetSupportPhoneNumber getSupportNumber;
    public final ThrowableParser errorParser;

    public HelpPresenter(GetFaqCategoriesUseCase getFaqCategories,
                         GetActiveTicketsCountUseCase getActiveTicketsCount,
                         GetSupportPhoneNumber getSupportNumber,
                         ThrowableParser errorParser) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(getFaqCategories, "getFaqCategories");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(getActiveTicketsCount, "getActiveTicketsCount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(getSupportNumber, "getSupportNumber");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
        this.getFaqCategories = getFaqCategories;
        this.getActiveTicketsCount = getActiveTicketsCount;
        this.getSupportNumber = getSupportNumber;
        this.errorParser = errorParser;
    }

    /**
     * Click handler that simply starts the support-number request; it adds no state of its own.
     */
    public final void onSupportCallClicked() {
        requestSupportCall();
    }

    public final void requestSupportCall() {
        // The use case is executed with a null argument, so it needs no input from this presenter.
        this.addSubscription(this.getSupportNumber.execute(null)
                .subscribe(
                        (number) -> HelpPresenter.this.defer((Function1) (new Function1() {
                            public Object invoke(Object o) {
                                invoke((SosView) o);
                                return Unit.INSTANCE;
                            }

                            public void invoke(SosView it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                SosView view = (SosView) HelpPresenter.this.getView();
                                if (view != null) {
                                    // Skipped when getView returns null at the moment the action
                                    // runs.
                                    view.callSupport(number);
                                }

                            }
                        })),
                        (throwable) -> {
                            // Logged at error level before the deferred update, so the failure is
                            // recorded even with no view attached.
                            Logger.e("An error occurred trying to fetch support number , " + throwable.getMessage() + " : " + throwable);
                            HelpPresenter.this.defer((Function1) (new Function1() {
                                public Object invoke(Object o) {
                                    invoke((SosView) o);
                                    return Unit.INSTANCE;
                                }

                                public void invoke(SosView it) {
                                    Intrinsics.checkParameterIsNotNull(it, "it");
                                    // Unlike the success path, this uses the view passed into the
                                    // action rather than re-reading getView.
                                    it.showError(errorParser.parse(throwable));
                                }
                            }));
                        }));
    }

    public final void getFaqTree(FaqSourceAdditionalData faqSource) {
        Intrinsics.checkParameterIsNotNull(faqSource, "faqSource");
        // Chosen by source type: Application maps to GENERAL and InRideDataFaq to IN_RIDE; any
        // other subtype throws NoWhenBranchMatchedException before a request is made, so no
        // loading state is shown.
        FaqTag tag;
        if (faqSource instanceof FaqSourceAdditionalData.Application) {
            tag = FaqTag.GENERAL;
        } else {
            if (!(faqSource instanceof FaqSourceAdditionalData.InRideDataFaq)) {
                throw new NoWhenBranchMatchedException();
            }

            tag = FaqTag.IN_RIDE;
        }

        this.addSubscription(this.getFaqCategories
                .execute(tag)
                .doOnSubscribe((disposable) -> HelpPresenter.this.defer((Function1) ShowLoadingAction.INSTANCE))
                .doFinally(() -> HelpPresenter.this.defer((Function1) HideLoadingAction.INSTANCE))
                .subscribe(
                        faqList -> {
                            Logger.d("faq list fetched successfully", new Object[0]);
                            // ShowFaqListAction decides between the empty state and the list, so
                            // an empty result still reaches the view.
                            HelpPresenter.this.defer((Function1) (new ShowFaqListAction(faqList)));
                        },
                        (throwable) -> {
                            Logger.d("An error occurred during fetching faq list from server. " + throwable.getMessage(), new Object[0]);
                            HelpPresenter.this.defer((Function1) (new Function1() {
                                public Object invoke(Object o) {
                                    invoke((SosView) o);
                                    return Unit.INSTANCE;
                                }

                                public void invoke(SosView it) {
                                    Intrinsics.checkParameterIsNotNull(it, "it");
                                    it.showError(errorParser.parse(throwable));
                                }
                            }));
                        }));
    }

    public final void getTicketsCount() {
        this.addSubscription(this.getActiveTicketsCount
                .execute(null)
                .subscribe((count) -> HelpPresenter.this.defer((Function1) (new ShowTicketsCountAction(count))), FaqFetchErrorLogger.INSTANCE));
    }
}
