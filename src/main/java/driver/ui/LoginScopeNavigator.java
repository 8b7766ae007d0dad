package driver.ui;

import taxi.tap30.driver.core.entity.DaltaTia;

public interface LoginScopeNavigator {

    /**
     * Only the logged-in route carries a DaltaTia. The logged-out route takes nothing.
     */
    void navigateToLoggedInScope(DaltaTia daltaTia);

    void navigateToLoggedOutScope();

}
