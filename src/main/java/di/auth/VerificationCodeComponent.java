/*
 * Declares injection into VerificationCodeScreen; the builder's verificationCodeModule takes an
 * AccountModule and returns the builder for chaining before build.
 */
package di.auth;

import app.di2.AccountModule;

import taxi.tap30.driver.ui.controller.VerificationCodeScreen;

/**
 * Component for the verification code screen.
 */
public interface VerificationCodeComponent {
    void injectTo(VerificationCodeScreen controller);

    interface Builder {
        Builder verificationCodeModule(AccountModule module);

        VerificationCodeComponent build();
    }
}
