/*
 * Cold Flow<Boolean> built on the loading-status flow. Each collect call wraps the given collector
 * in a LoadingStatusCollector and collects the upstream with it, so every collector runs its own
 * upstream collection. The repository reference lets that collector read the current online
 * status.
 */
package app.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingStatusFlow implements Flow<Boolean> {
    public final Flow $this_map;
    public final DriverStatusRepository this$0;

    public LoadingStatusFlow(Flow flow, DriverStatusRepository driverStatusRepository) {
        this.$this_map = flow;
        this.this$0 = driverStatusRepository;
    }

    @Override
    public Object collect(FlowCollector<? super Boolean> $this$collect, Continuation<? super Unit> $completion) {
        Object collect = this.$this_map.collect(new LoadingStatusCollector($this$collect, this), $completion);
        // The suspend marker is passed up unchanged; otherwise collection has ended and Unit is
        // returned.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
