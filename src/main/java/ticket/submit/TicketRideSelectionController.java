/*
 * Screen controller for picking a ride: when attached it asks a RideHistorySelector, resolved
 * lazily from Koin, to push the ride history list onto its router with itself as listener. The
 * picked RideHistory comes back through onControllerPopped and is forwarded to the activity if it
 * implements RideHistorySelectionListener. When this controller reappears after the list is
 * popped, the activity is finished.
 */
package ticket.submit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.view.View;

import app.navigation3.LifecycleController;
import app.ride.navactions.RideHistoryListener;
import app.ride.navactions.RideHistorySelector;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.Router;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import taxi.tap30.driver.core.entity.RideHistory;
import taxi.tap30.driver.faq.R;

public final class TicketRideSelectionController extends LifecycleController implements RideHistoryListener {
    public final Lazy controller$delegate;

    public TicketRideSelectionController() {
        // The Koin instance is read from the global context when the controller is constructed,
        // not when the selector is first needed.
        Koin koin = GlobalContext.get().getKoin();
        // the selector is looked up from Koin's default scope on first use
        controller$delegate = LazyKt.lazy(new Function0<RideHistorySelector>() {
            @Override
            public final RideHistorySelector invoke() {
                Qualifier qualifier = null;
                Scope scope = null;
                Function0 parameters = null;
                // With no scope given, the lookup uses Koin's root scope; qualifier and parameters
                // stay null.
                if (scope == null) {
                    scope = koin.getRootScope();
                }

                return (RideHistorySelector) (scope == null ? koin.getRootScope() : scope).get(Reflection.getOrCreateKotlinClass(RideHistorySelector.class), qualifier, parameters);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ticket_ride_selection_controller;
    }

    @Override
    public void onAttach(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onAttach(view);
        RideHistorySelector controller = this.getController();
        Router router = this.getRouter();
        // The controller must be attached to a router here; without one it throws
        // NullPointerException before anything is pushed.
        if (router == null) {
            Intrinsics.throwNpe();
        }
        controller.pushRideHistoryForSelection(router, this);
    }

    @Override
    public void onChangeEnded(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        Intrinsics.checkParameterIsNotNull(changeHandler, "changeHandler");
        Intrinsics.checkParameterIsNotNull(changeType, "changeType");
        super.onChangeEnded(changeHandler, changeType);
        // POP_ENTER means this controller came back to the top because something above it was
        // popped, so the hosting activity is finished.
        if (Intrinsics.areEqual(changeType, ControllerChangeType.POP_ENTER)) {
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

    }

    @Override
    public void onControllerPopped(RideHistory rideHistory) {
        Intrinsics.checkParameterIsNotNull(rideHistory, "rideHistory");
        Activity it = this.getActivity();
        // If the activity does not implement RideHistorySelectionListener, the selection is
        // dropped without notice.
        RideHistorySelectionListener listener = (RideHistorySelectionListener)(it instanceof RideHistorySelectionListener ? it : null);
        if (listener != null) {
            listener.onItemSelected(rideHistory);
        }

    }

    public final RideHistorySelector getController() {
        return (RideHistorySelector)controller$delegate.getValue();
    }
}
