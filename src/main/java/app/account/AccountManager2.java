package app.account;

import ZJW.OJW;

public interface AccountManager2 {




    void addAccount(String driverName);

    boolean isAuthenticated();

    String getAuthToken();


    void deleteAccountBlocking();

    OJW deleteAccount();



    /**
     * This is declared void despite its get prefix, so callers receive nothing back from it.
     */
    void getGoogleAdId();

}
