/*
 * Supplies a FAQ controller with the provider for its HelpPresenter, acting as a Dagger members
 * injector. Only the provider is assigned, so no presenter is built during injection.
 */
package app.injection2;

import app.presenter.HelpPresenter;
import taxi.tap30.driver.ui.controller.FaqController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FaqMembersInjector implements MembersInjector<FaqController> {
    public final Provider<HelpPresenter> faqPresenterProvider;

    public FaqMembersInjector(Provider<HelpPresenter> faqPresenterProvider) {
        this.faqPresenterProvider = faqPresenterProvider;
    }

    public static MembersInjector<FaqController> create(Provider<HelpPresenter> faqPresenterProvider) {
        return new FaqMembersInjector(faqPresenterProvider);
    }

    @Override
    public void injectMembers(FaqController instance) {
        // Injecting into null throws at once instead of being ignored, before any field is
        // written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {

            instance.presenterProvider = faqPresenterProvider;
        }
    }
}
