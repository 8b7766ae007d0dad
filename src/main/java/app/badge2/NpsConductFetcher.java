/*
 * Fetches the driver's NPS conduct by delegating straight to NpsDataSource.getNpsConduct.
 */
package app.badge2;

import kotlin.jvm.internal.Intrinsics;

import app.driver2.DriverNps;
import app.nps.NpsDataSource;

import kotlin.coroutines.Continuation;

public final class NpsConductFetcher {
    public final NpsDataSource npsRepository;

    public NpsConductFetcher(NpsDataSource npsDataSource) {
        Intrinsics.checkParameterIsNotNull(npsDataSource, "npsRepository");
        this.npsRepository = npsDataSource;
    }

    /**
     * Suspending call in continuation form: the returned Object is either the DriverNps.Conduct or
     * the coroutine-suspended marker, passed through unchanged.
     */
    public final Object getConduct(Continuation<? super DriverNps.Conduct> continuation) {
        return this.npsRepository.getNpsConduct(continuation);
    }
}
