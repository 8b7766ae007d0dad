/*
 * Provides one shared one-argument function that takes an Intent, throws if it is null and
 * otherwise does nothing, returning Unit; AuthenticatorService hands INSTANCE to
 * LoginAuthenticator.
 */
package taxi.tap30.driver.service;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntentCallback extends Lambda implements Function1 {
    public static final IntentCallback INSTANCE = new IntentCallback();

    @Override
    public Object invoke(Object o) {
        invoke((Intent) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Intent it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    public IntentCallback() {
        super(1);
    }
}
