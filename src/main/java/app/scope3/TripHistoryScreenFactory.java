/*
 * Creates TripHistoryComponent from ProfileComponent, which ProfileBuilder supplies, at
 * IncentiveGroupRoute.SELF under IncentiveRoute.SELF. DriveHistoryDetailsScreenFactory uses this
 * factory as its parent builder.
 */
package app.scope3;

import android.content.Context;

import app.di.ProfileComponent;
import app.di2.TripHistoryModule;
import app.route.IncentiveRoute.IncentiveGroupRoute;
import app.route.IncentiveRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.TripHistoryComponent;

public class TripHistoryScreenFactory extends ScopedComponent<TripHistoryComponent, ProfileComponent> {
    public TripHistoryScreenFactory(Context context) { super(context);}
    @Override
    public ScopedComponent<ProfileComponent, ?> getParentComponentBuilder() {
        return new ProfileBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return IncentiveRoute.SELF;
    }

    @Override
    public Scope scope() {
        // This scope is the parent scope that DriveHistoryDetailsScreenFactory declares.
        return IncentiveGroupRoute.SELF;
    }

    @Override
    public TripHistoryComponent createComponent(ProfileComponent parent) {
        // A fresh TripHistoryModule is handed to the subcomponent builder on every call before
        // build().
        return parent.tripHistoryComponent().tripHistoryModule(new TripHistoryModule()).build();
    }


}
