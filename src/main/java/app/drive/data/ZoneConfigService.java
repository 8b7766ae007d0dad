package app.drive.data;

import java.util.List;

import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.ZoneConfig;

public interface ZoneConfigService {
    Object getZoneConfig(Continuation<? super List<? extends ZoneConfig>> $completion);
    
    /**
     * Toggling one zone resolves to the whole config list, not only the changed entry.
     */
    Object updateZoneConfig(ZoneConfig.ToggleZoneConfig config, boolean isToEnable,
                            Continuation<? super List<? extends ZoneConfig>> $completion);
}
