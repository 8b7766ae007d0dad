/*
 * Builds WorkManager workers by matching the requested class name against three known worker
 * classes and constructing the matching one with the given context and parameters. The comparison
 * uses each worker's fully qualified name, as returned by Class.getName(). Any other name is
 * rejected with an IllegalArgumentException, so each new worker type needs its own branch here.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import taxi.tap30.driver.rideproposal.usecase.DaltaTiaAckWorker;
import taxi.tap30.driver.service.PushNotificationPongWorker;
import taxi.tap30.driver.service.UpdateUserTokenWorker;

public final class AppWorkerFactory extends WorkerFactory
{
    @Override
    public ListenableWorker createWorker(final Context context, final String workerClassName, final WorkerParameters workerParameters)
    {
        // The Kotlin Intrinsics checks reject a null argument before any matching happens; the
        // messages name the parameters as the Kotlin signature did.
        Intrinsics.checkParameterIsNotNull(context, "appContext");
        Intrinsics.checkParameterIsNotNull(workerClassName, "workerClassName");
        Intrinsics.checkParameterIsNotNull(workerParameters, "workerParameters");
        CoroutineWorker coroutineWorker;
        // Intrinsics.areEqual is a null-tolerant equals, so the name must match the fully
        // qualified class name exactly; a simple class name will not match.
        if (Intrinsics.areEqual(workerClassName, PushNotificationPongWorker.class.getName())) {
            coroutineWorker = new PushNotificationPongWorker(context, workerParameters);
        }
        else if (Intrinsics.areEqual(workerClassName, DaltaTiaAckWorker.class.getName())) {
            coroutineWorker = new DaltaTiaAckWorker(context, workerParameters);
        }
        else {
            if (!Intrinsics.areEqual(workerClassName, UpdateUserTokenWorker.class.getName())) {
                // Reached for any name not matched above; the exception carries no message.
                throw new IllegalArgumentException();
            }
            coroutineWorker = new UpdateUserTokenWorker(context, workerParameters);
        }
        return coroutineWorker;
    }
}
