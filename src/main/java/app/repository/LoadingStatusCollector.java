/*
 * Downstream adapter used by LoadingStatusFlow: it turns each requested status from the loading
 * channel into a Boolean and passes that to the wrapped collector. It reaches the repository
 * through the flow's this$0 field, so each comparison uses the online status at the moment of
 * emission, not at subscription.
 */
package app.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import taxi.tap30.driver.core.entity.DriverStatus;

public final class LoadingStatusCollector implements FlowCollector<DriverStatus> {
    public final FlowCollector $this_unsafeFlow;
    public final LoadingStatusFlow this$0;

    public LoadingStatusCollector(FlowCollector flowCollector, LoadingStatusFlow loadingStatusFlow) {
        this.$this_unsafeFlow = flowCollector;
        this.this$0 = loadingStatusFlow;
    }

    // Emits true while a requested status differs from the current online status.
    @Override
    public Object emit(DriverStatus value, Continuation<? super Unit> $completion) {
        boolean z = true;
        // Null, meaning no pending request, gives false, as does a request already equal to the
        // current status; for example, Online requested while Offline gives true.
        if (value == null || Intrinsics.areEqual(value, this.this$0.this$0.getOnlineStatus())) {
            z = false;
        }
        Object emit = this.$this_unsafeFlow.emit(Boxing.boxBoolean(z), $completion);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
