package app.injection2;

import app.presenter.HelpPresenter;
import taxi.tap30.driver.ui.controller.FaqController;

/**
 * Fills a FaqController. Passing null throws NullPointerException.
 */
public final class FaqMembersInjector implements PXS.MRR<FaqController> {
    public final TVM.NZV<HelpPresenter> faqPresenterProvider;

    public FaqMembersInjector(TVM.NZV<HelpPresenter> faqPresenterProvider) {
        this.faqPresenterProvider = faqPresenterProvider;
    }

    public static PXS.MRR<FaqController> create(TVM.NZV<HelpPresenter> faqPresenterProvider) {
        return new FaqMembersInjector(faqPresenterProvider);
    }

    @Override
    public void injectMembers(FaqController instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {

            // The NZV itself is stored, so no HelpPresenter is obtained at injection time.
            instance.presenterProvider = faqPresenterProvider;
        }
    }
}
