/*
 * Its Builder takes no modules, so build() alone creates it, and the course detail builder is then
 * reached through it.
 */
package app.subcomponent;

import taxi.tap30.driver.ui.controller.TutorialController;

/**
 * Injects TutorialController and exposes CourseDetailComponent's builder.
 */
public interface ControllerComponent {

    void injectTo(TutorialController controller);

    CourseDetailComponent.Builder courseDetailComponent();

    interface Builder {

        ControllerComponent build();
    }
}
