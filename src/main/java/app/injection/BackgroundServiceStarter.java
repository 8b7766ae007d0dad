/*
 * Starts the background service either directly or through a PendingIntent, both aimed at
 * BackgroundServices and built from the stored context. From API level 26 the PendingIntent is
 * made with getForegroundService, which is needed to launch a foreground service there, and on
 * older levels it is made with getService.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import launcher.PendingIntentLauncher;

import taxi.tap30.driver.service.BackgroundServices;

public final class BackgroundServiceStarter implements PendingIntentLauncher
{
    public final Context context;
    
    @Override
    public PendingIntent getPendingIntent() {
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= 26) {
            // Request code 1 and flags 0 are the same on both branches, so both calls identify the
            // same PendingIntent for this service intent.
            pendingIntent = PendingIntent.getForegroundService(this.context, 1, this.createServiceIntent(), 0);
            Intrinsics.checkExpressionValueIsNotNull(pendingIntent, "PendingIntent.getForegro\u2026          0\n            )");
        }
        else {
            pendingIntent = PendingIntent.getService(this.context, 1, this.createServiceIntent(), 0);
            Intrinsics.checkExpressionValueIsNotNull(pendingIntent, "PendingIntent.getService\u2026          0\n            )");
        }
        return pendingIntent;
    }
    
    @Override
    public void start() {
        // startService can throw, for example when the platform refuses a background start; the
        // exception is only printed, so the caller gets no signal that the start failed.
        try {
            this.context.startService(this.createServiceIntent());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public final Intent createServiceIntent()
    {
        return new Intent(this.context, BackgroundServices.class);
    }
    
    public BackgroundServiceStarter(final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "applicationContext");
        this.context = context;
    }
}
