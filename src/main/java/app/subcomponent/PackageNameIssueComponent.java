package app.subcomponent;

import taxi.tap30.driver.ui.controller.PackageNameIssueController;

/**
 * Injects PackageNameIssueController. Its Builder takes no modules, only build().
 */
public interface PackageNameIssueComponent {

    void injectTo(PackageNameIssueController controller);

    interface Builder {

        PackageNameIssueComponent build();
    }
}
