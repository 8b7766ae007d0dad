/*
 * Presenter that loads loyalty data as soon as a ScoreAndPagerView attaches. It zips the status
 * and all-levels use cases and maps the resulting pair into CourseItem view models. It defers view
 * actions for showing loading, success, error and hiding loading.
 */
package app.presenter;

import io.reactivex.Single;
import java.util.List;
import kotlin.Pair;
import loyalty.GetLoyaltyLevelsUseCase;
import loyalty.GetLoyaltyStatusUseCase;
import app.mapper.LoyaltyLevelsMapper;
import app.ui2.CourseItem;
import core.mvp.BasePresenter;
import timber.log.Timber;
import driver.ui.ScoreAndPagerView;

public final class LoyaltyPresenter extends BasePresenter<ScoreAndPagerView> {
    public final GetLoyaltyStatusUseCase getLoyaltyStatus;
    public final GetLoyaltyLevelsUseCase getLoyaltyLevels;
    public final LoyaltyLevelsMapper loyaltyLevelMapper;

    public LoyaltyPresenter(GetLoyaltyStatusUseCase getLoyaltyStatus, GetLoyaltyLevelsUseCase getLoyaltyLevels, LoyaltyLevelsMapper loyaltyLevelViewModelDataMapper) {
        this.getLoyaltyStatus = getLoyaltyStatus;
        this.getLoyaltyLevels = getLoyaltyLevels;
        this.loyaltyLevelMapper = loyaltyLevelViewModelDataMapper;
    }

    @Override
    public void onViewAttached(ScoreAndPagerView view) {
        super.onViewAttached(view);
        // Each attach starts a new fetch, which is added to the presenter's subscriptions.
        getLoyaltyData();
    }

    public final void getLoyaltyData() {
        // Single.zip subscribes to both use cases and fails if either one fails, so one error
        // callback covers both. An exception thrown by loyaltyLevelMapper inside flatMap also ends
        // in that callback.
        Single<List<CourseItem>> loyaltySingle = Single.zip(
                getLoyaltyStatus.execute(null),
                getLoyaltyLevels.execute(null),
                LoyaltyInfoCombiner.INSTANCE)
                .flatMap(loyaltyInfo -> Single.just(loyaltyLevelMapper.apply((Pair) loyaltyInfo)));

        // doFinally hides loading after success, error or disposal, and doOnSubscribe shows
        // loading when the chain starts.
        addSubscription(loyaltySingle
                .doFinally(() -> defer(LoyaltyHideLoading.INSTANCE))
                .doOnSubscribe(ticket -> defer(LoyaltyShowLoading.INSTANCE))
                .subscribe(
                        loyalty -> {
                            defer(new LoyaltyLevelsShown(loyalty));
                            Timber.d("Fetched loyalty info successfully...");
                        },
                        e -> {
                            defer(LoyaltyShowError.INSTANCE);
                            Timber.e("Unable to get loyalty status OR Unable to get loyalty all levels..." + e.getMessage());
                        }
                )
        );
    }
}
