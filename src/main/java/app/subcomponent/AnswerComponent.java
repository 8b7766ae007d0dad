package app.subcomponent;

import taxi.tap30.driver.ui.controller.FaqAnswerController;

/**
 * Injects FaqAnswerController. Its Builder takes no modules, only build().
 */
public interface AnswerComponent {

    void injectTo(FaqAnswerController controller);

    interface Builder {

        AnswerComponent build();
    }
}
