/*
 * Wraps a listener so it can be stored as a one-argument function of the camera move reason.
 * Invoke rejects a null reason, forwards it, and returns Unit. The public field lets removal code
 * match the wrapped listener.
 */
package cartography;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraMoveStartedAdapter extends Lambda<Unit> implements Function1<CameraMoveReason, Unit> {
    public final Function1 listener;


    public Unit invoke(CameraMoveReason it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        listener.invoke(it);
        return Unit.INSTANCE;
    }

    public CameraMoveStartedAdapter(Function1 listener) {
        super(1);
        this.listener = listener;
    }
}
