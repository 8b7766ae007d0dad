package app.subcomponent;

import taxi.tap30.driver.ui.controller.FaqDetailedQuestionsController;

/**
 * Injects FaqDetailedQuestionsController. Its Builder takes no modules, only build().
 */
public interface FaqDetailsComponent {

    void injectTo(FaqDetailedQuestionsController controller);

    interface Builder {

        FaqDetailsComponent build();
    }
}
