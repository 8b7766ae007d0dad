package app.injection2;

import ui.ChangeServerViewModifier;
import taxi.tap30.driver.ui.controller.LoginScreen;

import app.presenter.PhoneSignInPresenter;

/**
 * Fills the injected fields of a LoginScreen.
 */
public final class LoginScreenInjector implements MembersInjector<LoginScreen> {

    public final Provider<ChangeServerViewModifier> serverViewModifierProvider;

    public final Provider<PhoneSignInPresenter> serverPresenterProvider;

    public LoginScreenInjector(
            Provider<ChangeServerViewModifier> serverViewModifierProvider,
            Provider<PhoneSignInPresenter> serverPresenterProvider
    ) {
        this.serverViewModifierProvider = serverViewModifierProvider;
        this.serverPresenterProvider = serverPresenterProvider;
    }

    public static MembersInjector<LoginScreen> create(
            Provider<ChangeServerViewModifier> serverViewModifierProvider,
            Provider<PhoneSignInPresenter> serverPresenterProvider
    ) {
        return new LoginScreenInjector(serverViewModifierProvider, serverPresenterProvider);
    }

    @Override
    public void injectMembers(LoginScreen instance) {
        // Fails before any field is written, so an instance is never left half injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The modifier is resolved once here. The presenter provider is stored as is, so the
            // screen decides when to obtain a presenter.
            instance.changeServerViewModifier = serverViewModifierProvider.get();
            instance.presenterFactory = serverPresenterProvider;
        }
    }

}
