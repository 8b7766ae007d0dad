/*
 * Hands a FaqAnswerController the Provider of a FaqRatingPresenter during Dagger member injection;
 * create wraps the provider, and injectMembers assigns it to the controller's presenterProvider
 * field.
 */
package app.injection2;

import app.presenter.FaqRatingPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.FaqAnswerController;

public final class FaqAnswerInjector implements MembersInjector<FaqAnswerController> {
    public final Provider<FaqRatingPresenter> presenterProvider;

    public FaqAnswerInjector(Provider<FaqRatingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FaqAnswerController> create(Provider<FaqRatingPresenter> presenterProvider) {
        return new FaqAnswerInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FaqAnswerController faqAnswer) {
        // Null input throws NullPointerException, so a missing target never gets a half-done
        // injection.
        if (faqAnswer == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Only the provider is shared; no presenter instance exists yet at this point.
            faqAnswer.presenterProvider = presenterProvider;
        }
    }
}
