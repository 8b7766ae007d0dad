/*
 * Dagger factory that builds a TripHistoryPresenter on each get() call. The constructor, or
 * create, stores five providers plus a MembersInjector. get() pulls one value from each provider,
 * passes them to the presenter constructor and then runs member injection on the new object.
 * Nothing is cached, so every call yields a new presenter and asks each provider again.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import core.errors.ThrowableParser;
import app.factory.GetDriveHistory;
import app.factory.GetRideHistory;
import javax.inject.Provider;
import app.mapper.DriveHistoryViewModelMapper;
import app.mapper.RideHistoryListMapper;

public final class InjectedPresenterFactory implements Factory<TripHistoryPresenter> {
    public final MembersInjector<TripHistoryPresenter> membersInjector;
    public final Provider<GetRideHistory> rideProvider;
    /**
     * Field names do not follow their types: this one supplies the RideHistoryListMapper,
     * loyaltyProvider supplies the GetDriveHistory use case and levelsProvider supplies the
     * DriveHistoryViewModelMapper.
     */
    public final Provider<RideHistoryListMapper> ticketProvider;
    public final Provider<GetDriveHistory> loyaltyProvider;
    public final Provider<DriveHistoryViewModelMapper> levelsProvider;
    public final Provider<ThrowableParser> errorParserProvider;

    /**
     * Static entry point equivalent to the constructor, taking its arguments in the same order.
     */
    public static Factory<TripHistoryPresenter> create(MembersInjector<TripHistoryPresenter> membersInjector,
                                                       Provider<GetRideHistory> rideProvider,
                                                       Provider<RideHistoryListMapper> ticketProvider,
                                                       Provider<GetDriveHistory> loyaltyProvider,
                                                       Provider<DriveHistoryViewModelMapper> levelsProvider,
                                                       Provider<ThrowableParser> errorParserProvider) {
        return new InjectedPresenterFactory(membersInjector, rideProvider, ticketProvider, loyaltyProvider, levelsProvider, errorParserProvider);
    }

    public InjectedPresenterFactory(MembersInjector<TripHistoryPresenter> membersInjector,
                             Provider<GetRideHistory> rideProvider,
                             Provider<RideHistoryListMapper> ticketProvider,
                             Provider<GetDriveHistory> loyaltyProvider,
                             Provider<DriveHistoryViewModelMapper> levelsProvider, Provider<ThrowableParser> errorParserProvider) {
        this.membersInjector = membersInjector;
        this.rideProvider = rideProvider;
        this.ticketProvider = ticketProvider;
        this.loyaltyProvider = loyaltyProvider;
        this.levelsProvider = levelsProvider;
        this.errorParserProvider = errorParserProvider;
    }

    @Override
    public TripHistoryPresenter get() {
        // Provider order must match the TripHistoryPresenter constructor: ride history, its list
        // mapper, drive history, its mapper, then the error parser. injectMembers runs after
        // construction, so fields it sets are not yet available inside the constructor.
        return MembersInjectors.injectMembers(membersInjector,
                new TripHistoryPresenter(
                        rideProvider.get(),
                        ticketProvider.get(),
                        loyaltyProvider.get(),
                        levelsProvider.get(),
                        errorParserProvider.get()
                )

        );
    }
}
