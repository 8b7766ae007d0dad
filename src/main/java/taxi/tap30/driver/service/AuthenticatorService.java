/*
 * Runs an Android bound service whose binder comes from a LoginAuthenticator built with the base
 * context, MainActivity.class and the shared IntentCallback. MainIntentFactory creates the
 * authenticator lazily on the first onBind. The Lazy caches it, so every later bind reuses the
 * same instance.
 */
package taxi.tap30.driver.service;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import account.LoginAuthenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import kotlin.jvm.functions.Function0;

import taxi.tap30.driver.feature.main.MainActivity;

public final class AuthenticatorService extends Service {
    public final Lazy mainIntentLazy;

    @Override
    public IBinder onBind(Intent intent) {
        AbstractAccountAuthenticator authenticator = this.getMainIntent();
        return authenticator != null ? authenticator.getIBinder() : null;
    }

    public final LoginAuthenticator getMainIntent() {
        return (LoginAuthenticator) this.mainIntentLazy.getValue();
    }

    public AuthenticatorService() {
        // Deferring construction keeps the factory from reading the base context inside the
        // constructor, before the system has attached it to the service.
        this.mainIntentLazy = LazyKt.lazy((Function0) (new AuthenticatorService.MainIntentFactory()));
    }

    final class MainIntentFactory extends Lambda<LoginAuthenticator> implements Function0<LoginAuthenticator> {
        @Override
        public final LoginAuthenticator invoke() {
            Context baseContext = AuthenticatorService.this.getBaseContext();
            Intrinsics.checkExpressionValueIsNotNull(baseContext, "baseContext");
            IntentCallback callback = IntentCallback.INSTANCE;
            return new LoginAuthenticator(baseContext, MainActivity.class, callback);
        }

        MainIntentFactory() {
            super(0);
        }
    }
}
