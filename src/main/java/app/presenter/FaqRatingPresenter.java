/*
 * Presenter for the FAQ answer rating widget: getUserRating loads the rating already stored for a
 * question, and sendFaqRating submits a new one. Both build an Rx chain from an injected use case
 * and register it with addSubscription. Each stage becomes a Function1 over FaqRatingView2 that is
 * handed to defer rather than calling the view directly. Loading is signalled on subscribe,
 * success and failure each map to one view action, and errorParser turns submission errors into
 * something the view can display.
 */
package app.presenter;

import core.errors.ThrowableParser;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import core.mvp.BasePresenter;
import support.GetFaqRating;
import support.RateFaqAnswer;
import taxi.tap30.driver.core.entity.FaqAnswerUserRate;
import taxi.tap30.driver.core.entity.FaqRating;
import timber.log.Timber;
import driver.ui.FaqRatingView2;

public final class FaqRatingPresenter extends BasePresenter<FaqRatingView2> {
    public final RateFaqAnswer rateFaqAnswer;
    public final GetFaqRating getFaqRating;
    public final ThrowableParser errorParser;

    public FaqRatingPresenter(RateFaqAnswer rateFaqAnswer, GetFaqRating getFaqRating, ThrowableParser errorParser) {
        this.rateFaqAnswer = rateFaqAnswer;
        this.getFaqRating = getFaqRating;
        this.errorParser = errorParser;
    }

    /**
     * Shows the loading state on subscribe, and in doFinally hides the skeleton after success,
     * error or disposal.
     */
    public final void getUserRating(String questionId) {
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        addSubscription(getFaqRating.execute(questionId)
                .doOnSubscribe(loading -> defer(FaqShowLoading.INSTANCE))
                .doFinally(() -> defer(FaqHideSkeleton.INSTANCE)).subscribe(
                        answerUserRate -> {
                            // Only the UserRate subtype carries a rating. Any other
                            // FaqAnswerUserRate result changes nothing on the view apart from the
                            // skeleton being hidden.
                            FaqAnswerUserRate.UserRate when = answerUserRate instanceof FaqAnswerUserRate.UserRate ? (FaqAnswerUserRate.UserRate) answerUserRate : null;
                            if (when != null) defer(new FaqShowRating(when));
                        },
                        e -> {
                            // A failed lookup is only logged at debug level and the rating area is
                            // hidden; no error message is passed to the view.
                            Timber.d("An error occurred during getting FAQ rating, " + e);
                            defer(FaqHideRating.INSTANCE);
                        }
                )
        );
    }

    /**
     * Submits faqRating for questionId as a Pair. The view first shows loading for that rating,
     * then on completion shows the same faqRating, since the success callback receives no value.
     * Unlike getUserRating there is no doFinally step, so nothing is deferred on disposal.
     */
    public final void sendFaqRating(String questionId, final FaqRating faqRating) {
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(faqRating, "faqRating");
        // These local classes capture the final faqRating parameter, so each deferred action
        // refers to the rating this call sent.
        final class RatingShowLoading extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((FaqRatingView2) o);
                return Unit.INSTANCE;
            }

            public final void invoke(FaqRatingView2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                it.showRatingLoading(faqRating);
            }

            RatingShowLoading() {
                super(1);
            }
        }
        final class RatingShowRated extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((FaqRatingView2) o);
                return Unit.INSTANCE;
            }

            public final void invoke(FaqRatingView2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                it.showRating(faqRating);
            }

            RatingShowRated() {
                super(1);
            }
        }
        addSubscription(rateFaqAnswer.execute(new Pair<>(questionId, faqRating))
                .doOnSubscribe(loading -> defer(new RatingShowLoading())).subscribe(
                        () -> defer(new RatingShowRated()),
                        e -> {
                            Timber.d("An error occurred during sending FAQ rating, " + e);
                            final class RatingShowFailure extends Lambda implements Function1 {
                                @Override
                                public Object invoke(Object o) {
                                    invoke((FaqRatingView2) o);
                                    return Unit.INSTANCE;
                                }

                                public final void invoke(FaqRatingView2 it) {
                                    Intrinsics.checkParameterIsNotNull(it, "it");
                                    // e is captured from the error callback, and errorParser.parse
                                    // runs only when the deferred action is invoked, not when the
                                    // error arrives.
                                    it.showRatingFailure(errorParser.parse(e));
                                }

                                RatingShowFailure() {
                                    super(1);
                                }
                            }
                            defer(new RatingShowFailure());
                        }));
    }
}
