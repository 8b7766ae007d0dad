/*
 * Lists the display operations a settings screen offers its presenter. These cover loading states
 * for zone configuration and car category, the vibration, voice-command and floating-widget
 * states, showing or hiding the line option, the zones list and error text.
 */
package app.setting;

import app.dto.LineOptOutResult;

import java.util.List;

import taxi.tap30.driver.core.entity.ServiceCategoryType;
import taxi.tap30.driver.core.entity.ZoneConfig;

public interface SettingView {

    void showZoneConfigLoading(ZoneConfig mapPartnerTransportZoneConfig);

    void showLineOption();

    void hideLineOption();

    void showVibrationState(boolean vibrationEnabled);

    void showVoiceCommandState(boolean enabled);

    void showVoiceCommandSex(boolean enabled);

    /**
     * Receives both the chosen category and the result of a line opt-out request.
     */
    void showCarCategory(ServiceCategoryType category, LineOptOutResult lineOptOutResult);

    void showZonesConfig(List<? extends ZoneConfig> list);

    void showFloatingWidget(boolean invokeSystemAlert);

    void showOriginOrDest(boolean invokeSystemAlert);

    void showErrorMessage(String stringResError);

    void toggleCarCategoryLoading(boolean loading);

    void hideZoneConfigLoading();
}
