/*
 * Account operations: add, authentication check, token read, and deletion either blocking or as a
 * Completable.
 */
package app.account;

import io.reactivex.Completable;

public interface AccountManager2 {




    void addAccount(String driverName);

    boolean isAuthenticated();

    String getAuthToken();


    void deleteAccountBlocking();

    Completable deleteAccount();



    void getGoogleAdId();

}
