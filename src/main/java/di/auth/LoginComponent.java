/*
 * Declares injection into LoginScreen, with a builder that takes no modules.
 */
package di.auth;

import taxi.tap30.driver.ui.controller.LoginScreen;

public interface LoginComponent {
    void injectTo(LoginScreen controller);

    interface Builder {
        LoginComponent build();
    }

}
