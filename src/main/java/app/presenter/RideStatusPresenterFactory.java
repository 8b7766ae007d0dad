/*
 * The presenter is created only when get() is called, and each call asks all three providers for
 * values again. ticketDataSourceProvider supplies the JoinLoyaltyClubUseCase, errorParserProvider
 * the ThrowableParser and rideStateProvider the EventRelay of RegistrationState, passed to the
 * constructor in that order. create is a static shortcut with the same arguments.
 */
package app.presenter;

import app.bus.EventRelay;
import app.event.RegistrationState;
import core.errors.ThrowableParser;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import loyalty.JoinLoyaltyClubUseCase;

/**
 * Dagger factory that builds a JoinLoyaltyClubPresenter from three providers and then runs member
 * injection on it.
 */
public final class RideStatusPresenterFactory implements Factory<JoinLoyaltyClubPresenter> {
    public final MembersInjector<JoinLoyaltyClubPresenter> membersInjector;
    /**
     * Supplies the join use case, which becomes the presenter's first constructor argument.
     */
    public final Provider<JoinLoyaltyClubUseCase> ticketDataSourceProvider;
    public final Provider<ThrowableParser> errorParserProvider;
    /**
     * Provides the relay of registration state events that the presenter receives as its third
     * argument.
     */
    public final Provider<EventRelay<RegistrationState>> rideStateProvider;

    public RideStatusPresenterFactory(MembersInjector<JoinLoyaltyClubPresenter> membersInjector,
                                      Provider<JoinLoyaltyClubUseCase> ticketDataSourceProvider,
                                      Provider<ThrowableParser> errorParserProvider,
                                      Provider<EventRelay<RegistrationState>> rideStateProvider) {
        // Providers are stored unresolved, so building the factory creates none of the
        // dependencies.
        this.membersInjector = membersInjector;
        this.ticketDataSourceProvider = ticketDataSourceProvider;
        this.errorParserProvider = errorParserProvider;
        this.rideStateProvider = rideStateProvider;
    }

    public JoinLoyaltyClubPresenter get() {
        // Member injection receives the fully constructed presenter and its result is cast back to
        // JoinLoyaltyClubPresenter.
        return (JoinLoyaltyClubPresenter) MembersInjectors.injectMembers(this.membersInjector,
                new JoinLoyaltyClubPresenter(this.ticketDataSourceProvider.get(),
                        this.errorParserProvider.get(),
                        this.rideStateProvider.get()));
    }

    public static Factory<JoinLoyaltyClubPresenter> create(MembersInjector<JoinLoyaltyClubPresenter> membersInjector,
                                                      Provider<JoinLoyaltyClubUseCase> ticketDataSourceProvider,
                                                      Provider<ThrowableParser> errorParserProvider,
                                                      Provider<EventRelay<RegistrationState>> rideStateProvider) {
        return new RideStatusPresenterFactory(membersInjector, ticketDataSourceProvider, errorParserProvider, rideStateProvider);
    }
}
