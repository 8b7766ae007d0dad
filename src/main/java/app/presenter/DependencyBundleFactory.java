/*
 * Supplies ProfilePresenter instances for Dagger from nine dependency providers plus a members
 * injector. The factory only stores the providers. Every get() resolves each one, passes the
 * results positionally into a new ProfilePresenter, and then applies member injection to that
 * instance before returning it. Whether the presenter shares a session store, use case or event
 * relay with other objects depends on how the providers are scoped, not on this class.
 */
package app.presenter;

import app.bus.EventRelay;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import app.drive.data.UserSessionStore;
import app.driver.usecase.GetDriverAdditionInfo;
import app.driver.usecase.GetDriverProfileUseCase;
import app.driver.usecase.GetProfilePageData;
import app.driver.usecase.LogoutUseCase;
import app.event.RegistrationState;
import app.usecase3.GetEnabledFeaturesUseCase;
import javax.inject.Provider;
import loyalty.GetLoyaltyStatusUseCase;
import app.chabok.ChabokAgent;

/**
 * Implements Dagger's Factory so the object graph can ask for a ProfilePresenter without knowing
 * its constructor.
 */
public final class DependencyBundleFactory implements Factory<ProfilePresenter> {
    public final MembersInjector<ProfilePresenter> membersInjector;

    public final Provider<UserSessionStore> userSessionStore;

    public final Provider<GetProfilePageData> getProfilePageData;

    public final Provider<GetDriverProfileUseCase> getDriverProfileUseCase;

    public final Provider<GetDriverAdditionInfo> getDriverAdditionInfo;

    public final Provider<LogoutUseCase> logoutUseCase;

    public final Provider<GetEnabledFeaturesUseCase> getEnabledFeaturesUseCase;

    public final Provider<GetLoyaltyStatusUseCase> getLoyaltyStatusUseCase;

    /**
     * Relay of RegistrationState events handed to the presenter. Whether presenters share one
     * relay is decided by this provider.
     */
    public final Provider<EventRelay<RegistrationState>> registrationEventRelay;

    public final Provider<ChabokAgent> chabokAgent;

    /**
     * Only stores the providers. None are resolved until get(), so building the factory creates no
     * use cases.
     */
    public DependencyBundleFactory(MembersInjector<ProfilePresenter> membersInjector, Provider<UserSessionStore> userSessionStore, Provider<GetProfilePageData> getProfilePageData, Provider<GetDriverProfileUseCase> getDriverProfileUseCase, Provider<GetDriverAdditionInfo> getDriverAdditionInfo, Provider<LogoutUseCase> logoutUseCase, Provider<GetEnabledFeaturesUseCase> getEnabledFeaturesUseCase, Provider<GetLoyaltyStatusUseCase> getLoyaltyStatusUseCase, Provider<EventRelay<RegistrationState>> registrationEventRelay, Provider<ChabokAgent> chabokAgent) {
        this.membersInjector = membersInjector;
        this.userSessionStore = userSessionStore;
        this.getProfilePageData = getProfilePageData;
        this.getDriverProfileUseCase = getDriverProfileUseCase;
        this.getDriverAdditionInfo = getDriverAdditionInfo;
        this.logoutUseCase = logoutUseCase;
        this.getEnabledFeaturesUseCase = getEnabledFeaturesUseCase;
        this.getLoyaltyStatusUseCase = getLoyaltyStatusUseCase;
        this.registrationEventRelay = registrationEventRelay;
        this.chabokAgent = chabokAgent;
    }

    /**
     * Static entry point equivalent to the constructor. It returns the Factory interface type so
     * callers stay independent of this class.
     */
    public static Factory<ProfilePresenter> create(MembersInjector<ProfilePresenter> membersInjector, Provider<UserSessionStore> userSessionStore, Provider<GetProfilePageData> getProfilePageData, Provider<GetDriverProfileUseCase> getDriverProfileUseCase, Provider<GetDriverAdditionInfo> getDriverAdditionInfo, Provider<LogoutUseCase> logoutUseCase, Provider<GetEnabledFeaturesUseCase> getEnabledFeaturesUseCase, Provider<GetLoyaltyStatusUseCase> getLoyaltyStatusUseCase, Provider<EventRelay<RegistrationState>> registrationEventRelay, Provider<ChabokAgent> chabokAgent) {
        return new DependencyBundleFactory(membersInjector, userSessionStore, getProfilePageData, getDriverProfileUseCase, getDriverAdditionInfo, logoutUseCase, getEnabledFeaturesUseCase, getLoyaltyStatusUseCase, registrationEventRelay, chabokAgent);
    }

    @Override
    public ProfilePresenter get() {
        // Each provider is resolved on every call, so two calls give two presenters. The nine
        // arguments are passed in the order of ProfilePresenter's constructor parameters.
        return MembersInjectors.injectMembers(membersInjector, new ProfilePresenter(userSessionStore.get(), getProfilePageData.get(), getDriverProfileUseCase.get(), getDriverAdditionInfo.get(), logoutUseCase.get(), getEnabledFeaturesUseCase.get(), getLoyaltyStatusUseCase.get(), registrationEventRelay.get(), chabokAgent.get()));
    }
}
