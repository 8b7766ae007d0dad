/*
 * Pairs a setter and a getter for every boolean user setting, and adds a ReceiveChannel that
 * delivers UserSettings values to a coroutine consumer.
 */
package app.drive.data;

import taxi.tap30.driver.core.entity.UserSettings;
import kotlinx.coroutines.channels.ReceiveChannel;

public interface UserSettingsStore {
    void setVoiceCommandEnable(boolean enable);
    boolean isVoiceCommandEnable();
    void setEnableVibrate(boolean enable);
    boolean isEnableVibrate();
    void setShowingOriginInDaltaTia(boolean enable);
    boolean isShowingOriginInDaltaTia();

    void setFloatingWidgetEnabled(boolean enable);
    boolean isFloatingWidgetEnabled();

    void setMaleVoiceCommand(boolean enable);
    boolean isMaleVoiceCommand();

    /**
     * A ReceiveChannel hands each element to only one receiver, unlike a Flow, which each
     * collector reads separately.
     */
    ReceiveChannel<UserSettings> getUserSettingsUpdates();
}
