package app.nps;

import app.driver2.DriverNps;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style methods: each result comes back through the continuation argument.
 */
public interface NpsDataSource {
    Object getLegacyDriverNps(Continuation<? super DriverNps> continuation);

    Object getNps(Continuation<? super DriverNps> continuation);

    Object getNpsConduct(Continuation<? super DriverNps.Conduct> continuation);
}
