/*
 * Dagger factory for TicketDetailPresenter. Each get() call fetches a RideHistoryUseCase, a
 * GetTicketDetail and a ThrowableParser from p0Provider, p1Provider and p2Provider in that order.
 * It builds a new presenter from them and runs members injection on it before returning it.
 */
package app.presenter;

import core.errors.ThrowableParser;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import app.factory.RideHistoryUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;
import support.GetTicketDetail;

public final class TicketDetailPresenterFactory implements Factory<TicketDetailPresenter> {
    public final MembersInjector<TicketDetailPresenter> membersInjector;
    public final Provider<RideHistoryUseCase> p0Provider;
    public final Provider<GetTicketDetail> p1Provider;
    public final Provider<ThrowableParser> p2Provider;

    public static Factory<TicketDetailPresenter> create(MembersInjector<TicketDetailPresenter> membersInjector, Provider<RideHistoryUseCase> p0Provider, Provider<GetTicketDetail> p1Provider, Provider<ThrowableParser> p2Provider) {
        return new TicketDetailPresenterFactory(membersInjector, p0Provider, p1Provider, p2Provider);
    }

    public TicketDetailPresenterFactory(MembersInjector<TicketDetailPresenter> membersInjector, Provider<RideHistoryUseCase> p0Provider, Provider<GetTicketDetail> p1Provider, Provider<ThrowableParser> p2Provider) {
        this.membersInjector = membersInjector;
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
    }

    @Override
    public TicketDetailPresenter get() {
        // Argument order matches the constructor; injectMembers returns the same object it
        // injects, so callers receive the constructed instance.
        return MembersInjectors.injectMembers(this.membersInjector, new TicketDetailPresenter(this.p0Provider.get(), this.p1Provider.get(), this.p2Provider.get()));
    }
}
