/*
 * Wraps a DialogMessageType as a serializable ErrorType; the constructor rejects null, so getType,
 * read by toEssentialWorkingModule, never returns null.
 */
package app.error2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import taxi.tap30.ui.snackbar.ErrorType;

public final class ModuleErrorWrapper extends ErrorType implements Serializable {
    public final DialogMessageType errorType;

    public ModuleErrorWrapper(DialogMessageType type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        errorType = type;
    }

    public final DialogMessageType getType() {
        return this.errorType;
    }
}
