/*
 * Gives a VerificationCodeScreen its VerificationPresenter provider. injectMembers stores the
 * provider itself in the screen's presenterFactory field, so the presenter is created only when
 * the screen asks for it. A null screen makes the method throw a NullPointerException.
 */
package app.injection2;

import dagger.MembersInjector;
import app.presenter.VerificationPresenter;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.VerificationCodeScreen;

public final class VerificationCodeMembersInjector implements MembersInjector<VerificationCodeScreen> {
    public final Provider<VerificationPresenter> presenterProvider;

    public VerificationCodeMembersInjector(Provider<VerificationPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<VerificationCodeScreen> create(Provider<VerificationPresenter> provider) {
        return new VerificationCodeMembersInjector(provider);
    }

    @Override
    public void injectMembers(VerificationCodeScreen verificationCodeScreen) {
        if (verificationCodeScreen != null) {
            verificationCodeScreen.presenterFactory = this.presenterProvider;
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
