/*
 * On any broadcast, starts BackgroundServices with an explicit intent built from the application
 * context; the intent's action is not checked.
 */
package taxi.tap30.driver.receiver;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import taxi.tap30.driver.service.BackgroundServices;

public final class ServiceRestarter extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // startService on a service that is already running delivers another start request to it
        // rather than creating a second instance.
        context.startService(new Intent(context.getApplicationContext(), BackgroundServices.class));
    }
}
