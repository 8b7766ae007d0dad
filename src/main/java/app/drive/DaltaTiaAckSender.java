/*
 * Sends an acknowledgement for a proposal by enqueuing a one-time WorkManager job that runs the
 * ack worker, with the proposal packed into the job's input data.
 */
package app.drive;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;

import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.rideproposal.usecase.DaltaTiaAckWorker;

public final class DaltaTiaAckSender {
    public final Context context;

    public DaltaTiaAckSender(Context context) {
        this.context = context;
    }

    public final Object sendAck(DaltaTia proposal, Continuation<? super Unit> continuation)
            throws InterruptedException, ExecutionException {
        // The worker's own companion helper builds the input data from the proposal.
        final OneTimeWorkRequest ackWorkRequest = new OneTimeWorkRequest.Builder(DaltaTiaAckWorker.class)
                .setInputData(DaltaTiaAckWorker.Companion.create(proposal))
                .build();
        // Enqueues on the WorkManager instance for this context; the returned Operation tracks
        // whether the request was accepted.
        final Operation enqueue = WorkManager.getInstance(context)
                .enqueue(ackWorkRequest);
        // Blocks until the work manager has accepted the request
        final Object awaitKt = enqueue.getResult().get();
        if (awaitKt == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return awaitKt;
        }
        // Completes with Unit once the request is enqueued; a failed enqueue surfaces from get()
        // as ExecutionException.
        return Unit.INSTANCE;
    }
}
