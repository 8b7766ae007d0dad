/*
 * Supplies CreditPresenter objects to Dagger. Every get() draws a GetUserCreditUseCase, a
 * PaymentTransactionUseCase and a ThrowableParser from its providers, and builds the presenter
 * with them in that constructor order. It runs the members injector on the result before returning
 * it. create() is a static wrapper around the constructor.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import credit.usecases.GetUserCreditUseCase;
import driver.payment.PaymentTransactionUseCase;
import core.errors.ThrowableParser;

public final class CreditPresenterFactory implements Factory<CreditPresenter> {
  public final MembersInjector<CreditPresenter> membersInjector;

  public final Provider<GetUserCreditUseCase> getUserCreditUseCaseProvider;

  public final Provider<PaymentTransactionUseCase> paymentTransactionUseCaseProvider;

  /**
   * Provider of the ThrowableParser that the presenter receives as its third constructor argument.
   */
  public final Provider<ThrowableParser> errorParserProvider;

  public CreditPresenterFactory(
      MembersInjector<CreditPresenter> membersInjector,
      Provider<GetUserCreditUseCase> getUserCreditUseCaseProvider,
      Provider<PaymentTransactionUseCase> paymentTransactionUseCaseProvider,
      Provider<ThrowableParser> errorParserProvider) {
    this.membersInjector = membersInjector;
    this.getUserCreditUseCaseProvider = getUserCreditUseCaseProvider;
    this.paymentTransactionUseCaseProvider = paymentTransactionUseCaseProvider;
    this.errorParserProvider = errorParserProvider;
  }

  @Override
  public CreditPresenter get() {
    // The providers are queried on every call, so whether two presenters share a use case or
    // parser depends on how those providers are bound, not on this factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreditPresenter(
            getUserCreditUseCaseProvider.get(),
            paymentTransactionUseCaseProvider.get(),
            errorParserProvider.get()));
  }

  public static Factory<CreditPresenter> create(
      MembersInjector<CreditPresenter> membersInjector,
      Provider<GetUserCreditUseCase> getUserCreditUseCaseProvider,
      Provider<PaymentTransactionUseCase> paymentTransactionUseCaseProvider,
      Provider<ThrowableParser> errorParserProvider) {
    return new CreditPresenterFactory(
        membersInjector,
        getUserCreditUseCaseProvider,
        paymentTransactionUseCaseProvider,
        errorParserProvider);
  }
}
