/*
 * Declares injection into SignUpScreen; its builder accepts a SignUpModule and returns itself
 * before build.
 */
package di.auth;

import app.di2.SignUpModule;

import taxi.tap30.driver.ui.controller.SignUpScreen;

/**
 * Component for the sign-up screen.
 */
public interface SignUpComponent {
    void injectTo(SignUpScreen controller);

    interface Builder {
        Builder signUpModule(SignUpModule module);

        SignUpComponent build();
    }
}
