/*
 * Supplies CreditHistoryPresenter objects to Dagger's graph. Each get() asks the two stored
 * providers for a PaginatedCreditHistoryUseCase and an AggregatedCreditHistoryMapper, and passes
 * them to the presenter's constructor. It then hands the new object to the members injector, so
 * any injected fields or methods are filled in after construction. The static create() only calls
 * the constructor with the same three arguments.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import app.mapper.AggregatedCreditHistoryMapper;
import credit.usecases.PaginatedCreditHistoryUseCase;

public final class CreditHistoryPresenterFactory implements Factory<CreditHistoryPresenter> {
  public final MembersInjector<CreditHistoryPresenter> membersInjector;

  public final Provider<PaginatedCreditHistoryUseCase> paginatedCreditHistoryUseCaseProvider;

  public final Provider<AggregatedCreditHistoryMapper> aggregatedCreditHistoryMapperProvider;

  public CreditHistoryPresenterFactory(
      MembersInjector<CreditHistoryPresenter> membersInjector,
      Provider<PaginatedCreditHistoryUseCase> paginatedCreditHistoryUseCaseProvider,
      Provider<AggregatedCreditHistoryMapper> aggregatedCreditHistoryMapperProvider) {
    this.membersInjector = membersInjector;
    this.paginatedCreditHistoryUseCaseProvider = paginatedCreditHistoryUseCaseProvider;
    this.aggregatedCreditHistoryMapperProvider = aggregatedCreditHistoryMapperProvider;
  }

  @Override
  public CreditHistoryPresenter get() {
    // Construction has to come first because the members injector works on an existing instance;
    // injectMembers returns that same instance once injection is done.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreditHistoryPresenter(
            paginatedCreditHistoryUseCaseProvider.get(),
            aggregatedCreditHistoryMapperProvider.get()));
  }

  public static Factory<CreditHistoryPresenter> create(
      MembersInjector<CreditHistoryPresenter> membersInjector,
      Provider<PaginatedCreditHistoryUseCase> paginatedCreditHistoryUseCaseProvider,
      Provider<AggregatedCreditHistoryMapper> aggregatedCreditHistoryMapperProvider) {
    return new CreditHistoryPresenterFactory(
        membersInjector,
        paginatedCreditHistoryUseCaseProvider,
        aggregatedCreditHistoryMapperProvider);
  }
}
