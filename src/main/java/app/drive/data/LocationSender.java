package app.drive.data;

import android.location.Location;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.DriverLocation;
import kotlinx.coroutines.channels.ReceiveChannel;

public interface LocationSender {
    Object send(List<DriverLocation> locations, Continuation<? super Unit> $completion);

    Object sendOfflineLocations(List<DriverLocation> locations, Continuation<? super Unit> $completion);

    DriverLocation getCachedLocation();

    ReceiveChannel<Location> getLocationChangesUpdate();

    void submitLocation(Location location);

    /**
     * Intervals are in milliseconds. Online and offline sending use separate intervals, each read
     * and set through its own pair of methods.
     */
    long getSendFrequencyMillis();

    void setSendFrequencyMillis(long millis);

    long getSendOfflineFrequencyMillis();

    void setSendOfflineFrequencyMillis(long millis);
}
