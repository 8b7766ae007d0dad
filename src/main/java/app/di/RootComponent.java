/*
 * Injection component for RootActivity, parent to the logged-in component and the login, sign-up
 * and verification code components.
 */
package app.di;

import app.di2.RootModule;

import di.auth.LoginComponent;
import di.auth.SignUpComponent;
import di.auth.VerificationCodeComponent;

import taxi.tap30.driver.RootActivity;

public interface RootComponent {

	void injectTo(RootActivity target);

	LoggedInComponent.Builder loggedInComponent();

	LoginComponent.Builder loginComponent();

	SignUpComponent.Builder signUpComponent();

	VerificationCodeComponent.Builder verificationCodeComponent();

	interface Builder {

		/**
		 * Supplies the RootModule this component draws its bindings from, before build.
		 */
		Builder rootModule(RootModule rootModule);

		RootComponent build();
	}
}
