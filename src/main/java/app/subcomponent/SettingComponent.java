package app.subcomponent;

import taxi.tap30.driver.feature.setting.main.SettingController;

/**
 * Injects SettingController. Its Builder takes no modules, only build().
 */
public interface SettingComponent {

    void injectTo(SettingController controller);

    interface Builder {

        SettingComponent build();
    }
}
