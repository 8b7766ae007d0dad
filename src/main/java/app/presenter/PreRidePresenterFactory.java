/*
 * Supplies PreRidePresenter instances from eight providers and a members injector. The providers
 * cover a negative-credit action bus, the driver message use case, drive data, message events,
 * unread message counts, the user session store, tickets and the app state repository. The
 * constructor and create only store them. Each get() resolves every provider, passes the values in
 * the presenter's constructor order to a new PreRidePresenter, and runs member injection on the
 * result before returning it.
 */
package app.presenter;

import app.base.TicketDataSource;
import app.bus.NegativeCreditActionBus;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import app.drive.data.AppStateRepository;
import app.drive.data.DriveDataSource;
import app.drive.data.UserSessionStore;
import app.driver.usecase.GetDriverMessageUseCase;
import javax.inject.Provider;
import app.message.GetUnreadMessageCount;
import app.message.ObserveMessageEventsUseCase;

/**
 * Dagger Factory, so the graph can obtain a PreRidePresenter without calling its constructor
 * directly.
 */
public final class PreRidePresenterFactory implements Factory<PreRidePresenter> {
    public final MembersInjector<PreRidePresenter> membersInjector;

    public final Provider<NegativeCreditActionBus> negativeCreditActionBus;

    public final Provider<GetDriverMessageUseCase> getDriverMessageUseCase;

    public final Provider<DriveDataSource> driveDataSource;

    public final Provider<ObserveMessageEventsUseCase> observeMessageEventsUseCase;

    public final Provider<GetUnreadMessageCount> getUnreadMessageCount;

    public final Provider<UserSessionStore> userSessionStore;

    public final Provider<TicketDataSource> ticketDataSource;

    public final Provider<AppStateRepository> appStateRepository;

    /**
     * Storing providers rather than instances defers creating the buses, data sources and use
     * cases until a presenter is actually requested.
     */
    public PreRidePresenterFactory(MembersInjector<PreRidePresenter> membersInjector, Provider<NegativeCreditActionBus> negativeCreditActionBus, Provider<GetDriverMessageUseCase> getDriverMessageUseCase, Provider<DriveDataSource> driveDataSource, Provider<ObserveMessageEventsUseCase> observeMessageEventsUseCase, Provider<GetUnreadMessageCount> getUnreadMessageCount, Provider<UserSessionStore> userSessionStore, Provider<TicketDataSource> ticketDataSource, Provider<AppStateRepository> appStateRepository) {
        this.membersInjector = membersInjector;
        this.negativeCreditActionBus = negativeCreditActionBus;
        this.getDriverMessageUseCase = getDriverMessageUseCase;
        this.driveDataSource = driveDataSource;
        this.observeMessageEventsUseCase = observeMessageEventsUseCase;
        this.getUnreadMessageCount = getUnreadMessageCount;
        this.userSessionStore = userSessionStore;
        this.ticketDataSource = ticketDataSource;
        this.appStateRepository = appStateRepository;
    }

    /**
     * Static creator returning the Factory interface type. It behaves exactly like the
     * constructor.
     */
    public static Factory<PreRidePresenter> create(MembersInjector<PreRidePresenter> membersInjector, Provider<NegativeCreditActionBus> negativeCreditActionBus, Provider<GetDriverMessageUseCase> getDriverMessageUseCase, Provider<DriveDataSource> driveDataSource, Provider<ObserveMessageEventsUseCase> observeMessageEventsUseCase, Provider<GetUnreadMessageCount> getUnreadMessageCount, Provider<UserSessionStore> userSessionStore, Provider<TicketDataSource> ticketDataSource, Provider<AppStateRepository> appStateRepository) {
        return new PreRidePresenterFactory(membersInjector, negativeCreditActionBus, getDriverMessageUseCase, driveDataSource, observeMessageEventsUseCase, getUnreadMessageCount, userSessionStore, ticketDataSource, appStateRepository);
    }

    @Override
    public PreRidePresenter get() {
        // Each call builds a separate presenter. Whether two presenters see the same session store
        // or bus depends entirely on how those providers are scoped.
        return MembersInjectors.injectMembers(membersInjector, new PreRidePresenter(negativeCreditActionBus.get(), getDriverMessageUseCase.get(), driveDataSource.get(), observeMessageEventsUseCase.get(), getUnreadMessageCount.get(), userSessionStore.get(), ticketDataSource.get(), appStateRepository.get()));
    }
}
