/*
 * Supplies a SettlementConfigScreen with its SettlementPresenter provider. injectMembers passes
 * the provider object unresolved, so the screen decides when presenters are created.
 */
package app.injection2;

import dagger.MembersInjector;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.SettlementConfigScreen;

import app.presenter.SettlementPresenter;

public final class SettlementConfigInjector implements MembersInjector<SettlementConfigScreen> {

    public final Provider<SettlementPresenter> setSettlementConfigProvider;

    public SettlementConfigInjector(
            Provider<SettlementPresenter> setSettlementConfigProvider
    ) {
        this.setSettlementConfigProvider = setSettlementConfigProvider;
    }

    public static MembersInjector<SettlementConfigScreen> create(
            Provider<SettlementPresenter> setSettlementConfigProvider
    ) {
        return new SettlementConfigInjector(setSettlementConfigProvider);
    }

    @Override
    public void injectMembers(SettlementConfigScreen instance) {
        // Null input fails with NullPointerException, and nothing is assigned in that case.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Because the Provider is assigned rather than calling get(), injection never builds a
            // presenter.
            instance.presenterProvider = setSettlementConfigProvider;
        }
    }

}
