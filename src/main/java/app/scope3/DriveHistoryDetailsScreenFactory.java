/*
 * Creates DriveHistoryDetailsComponent from TripHistoryComponent. Its builder is
 * TripHistoryScreenFactory, which is itself a child of ProfileComponent through ProfileBuilder.
 */
package app.scope3;

import android.content.Context;

import app.route.IncentiveRoute.IncentiveGroupRoute.IncentiveGroupItemRoute;
import app.route.IncentiveRoute.IncentiveGroupRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.DriveHistoryDetailsComponent;
import app.subcomponent.TripHistoryComponent;

public class DriveHistoryDetailsScreenFactory extends ScopedComponent<DriveHistoryDetailsComponent, TripHistoryComponent> {
    public DriveHistoryDetailsScreenFactory(Context context) { super(context);}
    @Override
    public ScopedComponent<TripHistoryComponent, ?> getParentComponentBuilder() {
        return new TripHistoryScreenFactory(getContext());
    }

    @Override
    public Scope parentScope() {
        // IncentiveGroupRoute.SELF is the scope that TripHistoryScreenFactory declares, so the
        // parent scope and the parent builder point at the same route; the child goes one level
        // down, at IncentiveGroupItemRoute.SELF.
        return IncentiveGroupRoute.SELF;
    }

    @Override
    public Scope scope() {
        return IncentiveGroupItemRoute.SELF;
    }

    @Override
    public DriveHistoryDetailsComponent createComponent(TripHistoryComponent parent) {
        return parent.driveHistoryDetailsComponent().build();
    }


}
