/*
 * Reports a dialog message type that a full-screen dialog did not expect, naming the type through
 * its toString in the message.
 */
package core.errors;

import kotlin.jvm.internal.Intrinsics;

import app.error2.DialogMessageType;

public final class FullScreenDialogTypeException extends Exception {

    public FullScreenDialogTypeException(DialogMessageType type) {
        super(buildMessage(type));
    }

    private static String buildMessage(DialogMessageType type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return "Full-screen dialog type mismatch occurred. Unexpected type: " + type;
    }
}
