package app.di2;

import app.account.AccountManager2;
import app.drive.data.AuthService;
import app.repository.RegistrationRepository;

import retrofit2.Retrofit;

import taxi.tap30.api.RegistrationApi;

/**
 * Providers of the root scope, shared by the login, verification, sign-up and logged-in graphs:
 * one registration repository keeps the phone number of the last login for the code check.
 */
public class RootModule {

    public RegistrationApi provideRegistrationApi(Retrofit retrofit) {
        return retrofit.create(RegistrationApi.class);
    }

    public AuthService provideRegistrationRepository(RegistrationApi registrationApi, AccountManager2 accountManager) {
        return new RegistrationRepository(registrationApi, accountManager);
    }
}
