package app.location2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import taxi.tap30.driver.core.entity.DriverLocation;

public interface LocationRepository {
    /**
     * Same value as the CompanionObject constant; change both together.
     */
    long LOCATION_INTERVAL_UPDATE = 5000L;
    CompanionObject Companion = CompanionObject.INSTANCE;

    /**
     * Emits driver locations over the given duration, in milliseconds.
     */
    Flow<DriverLocation> locations(long durationInMillis);

    /**
     * Suspending call in JVM form; the location is delivered through the continuation.
     */
    Object getLocation(Continuation<? super DriverLocation> $completion);

    // Holder for the companion constants, exposed through the Companion field.
    public static final class CompanionObject {
        public static final long LOCATION_INTERVAL_UPDATE = 5000;
        public static final CompanionObject INSTANCE = new CompanionObject();
    }
}
