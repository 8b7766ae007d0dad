/*
 * Passes the Provider of a LoyaltyPresenter into a LoyaltyController when Dagger injects its
 * members; the static create builds the injector around that provider, and injectMembers copies it
 * over.
 */
package app.injection2;

import app.presenter.LoyaltyPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.LoyaltyController;

public final class LoyaltyInjector implements MembersInjector<LoyaltyController> {
    public final Provider<LoyaltyPresenter> presenterProvider;

    public LoyaltyInjector(Provider<LoyaltyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoyaltyController> create(Provider<LoyaltyPresenter> presenterProvider) {
        return new LoyaltyInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoyaltyController loyaltyController) {
        // A null controller is refused with a NullPointerException.
        if (loyaltyController == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // No presenter is requested at injection time; the controller calls get() on this
            // provider when it needs one.
            loyaltyController.presenterProvider = presenterProvider;
        }
    }
}
