/*
 * Gives a SignUpScreen its LoginPresenter provider. injectMembers copies the provider reference
 * into the screen's presenterProvider field and throws a NullPointerException for a null screen.
 */
package app.injection2;

import dagger.MembersInjector;
import app.presenter.LoginPresenter;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.SignUpScreen;

public final class SignUpMembersInjector implements MembersInjector<SignUpScreen> {
    public final Provider<LoginPresenter> presenterProvider;

    public SignUpMembersInjector(Provider<LoginPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<SignUpScreen> create(Provider<LoginPresenter> provider) {
        return new SignUpMembersInjector(provider);
    }

    @Override
    public void injectMembers(SignUpScreen signUpScreen) {
        if (signUpScreen != null) {
            // The provider is stored rather than called, so no LoginPresenter exists until the
            // screen asks for one.
            signUpScreen.presenterProvider = this.presenterProvider;
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
