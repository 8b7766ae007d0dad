/*
 * Supplies LoginPresenter objects to Dagger. Each get() obtains a SignUpUseCase, a SaveUserUseCase
 * and a ThrowableParser from the providers and constructs the presenter with them in that order.
 * It then runs the members injector on the instance and returns it. create() is a static form of
 * the constructor.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import app.usecase.SignUpUseCase;
import app.usecase2.SaveUserUseCase;
import core.errors.ThrowableParser;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  public final MembersInjector<LoginPresenter> membersInjector;

  public final Provider<SignUpUseCase> signUpUseCaseProvider;

  public final Provider<SaveUserUseCase> saveUserUseCaseProvider;

  public final Provider<ThrowableParser> errorParserProvider;

  public LoginPresenterFactory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<SaveUserUseCase> saveUserUseCaseProvider,
      Provider<ThrowableParser> errorParserProvider) {
    this.membersInjector = membersInjector;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.saveUserUseCaseProvider = saveUserUseCaseProvider;
    this.errorParserProvider = errorParserProvider;
  }

  @Override
  public LoginPresenter get() {
    // The three providers are asked in argument order on every call, so each presenter gets
    // whatever those bindings yield at that moment; member injection runs only after the
    // constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LoginPresenter(
            signUpUseCaseProvider.get(), saveUserUseCaseProvider.get(), errorParserProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<SaveUserUseCase> saveUserUseCaseProvider,
      Provider<ThrowableParser> errorParserProvider) {
    return new LoginPresenterFactory(
        membersInjector, signUpUseCaseProvider, saveUserUseCaseProvider, errorParserProvider);
  }
}
