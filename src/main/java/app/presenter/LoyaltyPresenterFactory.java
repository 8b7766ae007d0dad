/*
 * Builds LoyaltyPresenter instances from three providers, a loyalty status use case, a loyalty
 * levels use case and a levels mapper, plus a members injector. Nothing is resolved until get().
 * That call creates a new presenter from the current provider values and applies member injection
 * before returning it.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import loyalty.GetLoyaltyLevelsUseCase;
import loyalty.GetLoyaltyStatusUseCase;
import app.mapper.LoyaltyLevelsMapper;

public final class LoyaltyPresenterFactory implements Factory<LoyaltyPresenter> {
    public final MembersInjector<LoyaltyPresenter> membersInjector;

    public final Provider<GetLoyaltyStatusUseCase> getLoyaltyStatusUseCase;

    public final Provider<GetLoyaltyLevelsUseCase> getLoyaltyLevelsUseCase;

    public final Provider<LoyaltyLevelsMapper> loyaltyLevelsMapper;

    public LoyaltyPresenterFactory(MembersInjector<LoyaltyPresenter> membersInjector, Provider<GetLoyaltyStatusUseCase> getLoyaltyStatusUseCase, Provider<GetLoyaltyLevelsUseCase> getLoyaltyLevelsUseCase, Provider<LoyaltyLevelsMapper> loyaltyLevelsMapper) {
        this.membersInjector = membersInjector;
        this.getLoyaltyStatusUseCase = getLoyaltyStatusUseCase;
        this.getLoyaltyLevelsUseCase = getLoyaltyLevelsUseCase;
        this.loyaltyLevelsMapper = loyaltyLevelsMapper;
    }

    /**
     * Static alternative to the constructor, typed as the Factory interface.
     */
    public static Factory<LoyaltyPresenter> create(MembersInjector<LoyaltyPresenter> membersInjector, Provider<GetLoyaltyStatusUseCase> getLoyaltyStatusUseCase, Provider<GetLoyaltyLevelsUseCase> getLoyaltyLevelsUseCase, Provider<LoyaltyLevelsMapper> loyaltyLevelsMapper) {
        return new LoyaltyPresenterFactory(membersInjector, getLoyaltyStatusUseCase, getLoyaltyLevelsUseCase, loyaltyLevelsMapper);
    }

    @Override
    public LoyaltyPresenter get() {
        // The two use cases and the mapper are passed in the presenter's constructor order, and
        // each call returns a separate presenter.
        return MembersInjectors.injectMembers(membersInjector, new LoyaltyPresenter(getLoyaltyStatusUseCase.get(), getLoyaltyLevelsUseCase.get(), loyaltyLevelsMapper.get()));
    }
}
