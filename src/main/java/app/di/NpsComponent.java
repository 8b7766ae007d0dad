/*
 * Injection component for NpsController, created through its nested Builder.
 */
package app.di;

import taxi.tap30.driver.ui.controller.NpsController;

public interface NpsComponent {

    void injectTo(NpsController target);

    interface Builder {

        NpsComponent build();
    }
}
