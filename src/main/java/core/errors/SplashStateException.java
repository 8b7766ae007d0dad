/*
 * Reports a splash state that is illegal while a retry button exists. The message appends the
 * state's toString, and a null state is rejected first.
 */
package core.errors;

import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.core.entity.SplashState;

public final class SplashStateException extends Exception {

    public SplashStateException(SplashState splashState) {
        super(buildMessage(splashState));
    }

    private static String buildMessage(SplashState splashState) {
        Intrinsics.checkParameterIsNotNull(splashState, "splashState");
        return "Illegal splash-state when retry button exist. Splash-state: " + splashState;
    }
}
