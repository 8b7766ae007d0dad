/*
 * Fills an EditIbanScreen's dependencies. The injector holds a Provider of SettlementPresenter3,
 * and injectMembers hands that provider itself to the screen, so the screen creates presenters
 * when it asks for them rather than at injection.
 */
package app.injection2;

import dagger.MembersInjector;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.EditIbanScreen;

import app.presenter.SettlementPresenter3;

public final class EditIbanInjector implements MembersInjector<EditIbanScreen> {

    public final Provider<SettlementPresenter3> ibanPresenterProvider;

    public EditIbanInjector(Provider<SettlementPresenter3> ibanPresenterProvider) {
        this.ibanPresenterProvider = ibanPresenterProvider;
    }

    public static MembersInjector<EditIbanScreen> create(Provider<SettlementPresenter3> ibanPresenterProvider) {
        return new EditIbanInjector(ibanPresenterProvider);
    }

    @Override
    public void injectMembers(EditIbanScreen instance) {
        // A null screen fails fast with NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenterProvider = ibanPresenterProvider;
        }
    }

}
