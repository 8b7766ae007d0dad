/*
 * Reports whether the user is in a call by passing the stored Context to ActivityUtilsKt.isInCall.
 * A null context is refused at construction.
 */
package app.usecase2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.util.ActivityUtilsKt;

public final class UserCallStatusChecker {

    public final Context context;

    public UserCallStatusChecker(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final boolean isUserInACall() {
        return ActivityUtilsKt.isInCall(this.context);
    }
}
