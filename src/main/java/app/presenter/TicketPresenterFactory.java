/*
 * Creates TicketPresenter instances. get() resolves the ticket-sending use case and the error
 * parser, constructs a new presenter with them, and applies the members injector before returning
 * it.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import core.errors.ThrowableParser;
import javax.inject.Provider;
import ticket.SendTicketUseCase;

public final class TicketPresenterFactory implements Factory<TicketPresenter> {
    public final MembersInjector<TicketPresenter> membersInjector;

    public final Provider<SendTicketUseCase> ticketUseCase;

    public final Provider<ThrowableParser> errorParser;

    /**
     * Only keeps the providers. Nothing is created until get() is called.
     */
    public TicketPresenterFactory(MembersInjector<TicketPresenter> membersInjector, Provider<SendTicketUseCase> ticketUseCase, Provider<ThrowableParser> errorParser) {
        this.membersInjector = membersInjector;
        this.ticketUseCase = ticketUseCase;
        this.errorParser = errorParser;
    }

    public static Factory<TicketPresenter> create(MembersInjector<TicketPresenter> membersInjector, Provider<SendTicketUseCase> ticketUseCase, Provider<ThrowableParser> errorParser) {
        return new TicketPresenterFactory(membersInjector, ticketUseCase, errorParser);
    }

    @Override
    public TicketPresenter get() {
        // Providers are resolved per call, so every request yields its own presenter instance.
        return MembersInjectors.injectMembers(membersInjector, new TicketPresenter(ticketUseCase.get(), errorParser.get()));
    }
}
