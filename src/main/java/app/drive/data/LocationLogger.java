package app.drive.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocationLogger {
    /**
     * Takes no location; suspends and completes with Unit through the continuation.
     */
    Object logLocation(Continuation<? super Unit> continuation);
}
