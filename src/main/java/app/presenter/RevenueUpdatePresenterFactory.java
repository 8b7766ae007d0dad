package app.presenter;

import app.driver.usecase.GetRevenueUseCase;
import core.errors.ThrowableParser;

/**
 * Builds a new RevenueUpdatePresenter per get(). The GetRevenueUseCase provider feeds the
 * updateRevenueDataStore argument.
 */
public final class RevenueUpdatePresenterFactory implements UQO.MRR<RevenueUpdatePresenter> {
    public final PXS.MRR<RevenueUpdatePresenter> membersInjector;
    public final TVM.NZV<GetRevenueUseCase> updateRevenueProvider;
    public final TVM.NZV<ThrowableParser> errorParserProvider;

    public RevenueUpdatePresenterFactory(PXS.MRR<RevenueUpdatePresenter> membersInjector, TVM.NZV<GetRevenueUseCase> updateRevenueProvider, TVM.NZV<ThrowableParser> errorParserProvider) {
        this.membersInjector = membersInjector;
        this.updateRevenueProvider = updateRevenueProvider;
        this.errorParserProvider = errorParserProvider;
    }

    public static UQO.MRR<RevenueUpdatePresenter> create(PXS.MRR<RevenueUpdatePresenter> membersInjector, TVM.NZV<GetRevenueUseCase> updateRevenueProvider, TVM.NZV<ThrowableParser> errorParserProvider) {
        return new RevenueUpdatePresenterFactory(membersInjector, updateRevenueProvider, errorParserProvider);
    }

    @Override
    public RevenueUpdatePresenter get() {
        // Members are injected after construction, so the constructor cannot rely on injected
        // fields.
        return UQO.HUI.injectMembers(this.membersInjector, new RevenueUpdatePresenter(this.updateRevenueProvider.get(), this.errorParserProvider.get()));
    }
}
