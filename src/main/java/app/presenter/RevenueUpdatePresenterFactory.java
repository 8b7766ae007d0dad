/*
 * Builds RevenueUpdatePresenter for Dagger. Each get() takes a GetRevenueUseCase and a
 * ThrowableParser from their Providers, constructs the presenter, and applies the stored
 * MembersInjector to it before returning it.
 */
package app.presenter;

import app.driver.usecase.GetRevenueUseCase;
import core.errors.ThrowableParser;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RevenueUpdatePresenterFactory implements Factory<RevenueUpdatePresenter> {
    public final MembersInjector<RevenueUpdatePresenter> membersInjector;
    public final Provider<GetRevenueUseCase> updateRevenueProvider;
    public final Provider<ThrowableParser> errorParserProvider;

    /**
     * Stores all three arguments unchanged; create forwards to this constructor in the same order.
     */
    public RevenueUpdatePresenterFactory(MembersInjector<RevenueUpdatePresenter> membersInjector, Provider<GetRevenueUseCase> updateRevenueProvider, Provider<ThrowableParser> errorParserProvider) {
        this.membersInjector = membersInjector;
        this.updateRevenueProvider = updateRevenueProvider;
        this.errorParserProvider = errorParserProvider;
    }

    public static Factory<RevenueUpdatePresenter> create(MembersInjector<RevenueUpdatePresenter> membersInjector, Provider<GetRevenueUseCase> updateRevenueProvider, Provider<ThrowableParser> errorParserProvider) {
        return new RevenueUpdatePresenterFactory(membersInjector, updateRevenueProvider, errorParserProvider);
    }

    @Override
    public RevenueUpdatePresenter get() {
        // The use case comes first and the parser second, matching the presenter's constructor,
        // which rejects null, so a Provider that returns null makes get() throw.
        return MembersInjectors.injectMembers(this.membersInjector, new RevenueUpdatePresenter(this.updateRevenueProvider.get(), this.errorParserProvider.get()));
    }
}
