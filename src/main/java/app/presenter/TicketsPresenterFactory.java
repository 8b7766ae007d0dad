/*
 * Dagger factory for TicketsPresenter: get() resolves the paginated tickets use case and the error
 * parser, builds a presenter, which starts at page 1, and runs member injection on it before
 * returning.
 */
package app.presenter;

import app.help.usecase.GetTicketsWithPaginationUseCase;
import core.errors.ThrowableParser;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TicketsPresenterFactory implements Factory<TicketsPresenter> {
    public final MembersInjector<TicketsPresenter> membersInjector;
    /**
     * Supplies the use case that each new presenter executes with its current page number.
     */
    public final Provider<GetTicketsWithPaginationUseCase> ticketsWithPaginationProvider;
    public final Provider<ThrowableParser> errorParserProvider;

    public TicketsPresenterFactory(MembersInjector<TicketsPresenter> membersInjector,
                                   Provider<GetTicketsWithPaginationUseCase> ticketsWithPaginationProvider,
                                   Provider<ThrowableParser> errorParserProvider) {
        this.membersInjector = membersInjector;
        this.ticketsWithPaginationProvider = ticketsWithPaginationProvider;
        this.errorParserProvider = errorParserProvider;
    }

    public TicketsPresenter get() {
        // Every call builds a separate presenter with its own page counter, so paging state is
        // never shared between presenters made here.
        return (TicketsPresenter) MembersInjectors.injectMembers(this.membersInjector,
                new TicketsPresenter(this.ticketsWithPaginationProvider.get(),
                        this.errorParserProvider.get()));
    }

    /**
     * Static shortcut that forwards both providers and the injector to the constructor unchanged.
     */
    public static Factory<TicketsPresenter> create(MembersInjector<TicketsPresenter> membersInjector,
                                                   Provider<GetTicketsWithPaginationUseCase> ticketsWithPaginationProvider,
                                                   Provider<ThrowableParser> errorParserProvider) {
        return new TicketsPresenterFactory(membersInjector, ticketsWithPaginationProvider, errorParserProvider);
    }
}
