package app.drive2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.CancellationReason;
import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.DriverLocation;
import taxi.tap30.driver.core.entity.DriverStatus;
import taxi.tap30.driver.core.entity.RideStatus;

/**
 * Suspending operations take a Continuation last and return Object, which is either the result or
 * the coroutine suspension marker.
 */
public interface DriveRideService {
    Object cancelDrive(String driveId, CancellationReason cancellationReason, Continuation<? super Unit> continuation);

    /**
     * Ride-level calls identify the ride by int rideId, while cancelDrive takes a String driveId.
     */
    Object cancelDriveRide_LwqsgHA(int rideId, CancellationReason cancellationReason, Continuation<? super Drive> continuation);

    void create();

    void destroy();

    Object rateDriveRide_vKiusSU(int rideId, int rate, Continuation<? super Drive> continuation);

    void stop();

    Object updateDriveRideStatus_46lFRGw(int rideId, RideStatus rideStatus, DriverLocation driverLocation, Continuation<? super Drive> continuation);

    void updateWithStatus(DriverStatus driverStatus);
}
