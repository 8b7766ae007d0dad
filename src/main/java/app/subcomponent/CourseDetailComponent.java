package app.subcomponent;

import taxi.tap30.driver.ui.controller.CourseDetailController;

/**
 * Injects CourseDetailController. Its Builder takes no modules, only build().
 */
public interface CourseDetailComponent {

    void injectTo(CourseDetailController controller);

    interface Builder {

        CourseDetailComponent build();
    }
}
