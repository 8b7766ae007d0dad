/*
 * Creates DailyRevenueComponent from RevenueParentComponent, which RevenueDetailsScreenFactory
 * builds. The chain runs from RevenueBuilder to RevenueDetailsScreenFactory to this factory.
 */
package app.scope3;

import android.content.Context;

import app.route.ProfileRoute.ProfileSectionRoute.ProfileSectionDetailRoute;
import app.route.ProfileRoute.ProfileSectionRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.DailyRevenueComponent;
import app.subcomponent.RevenueParentComponent;

public class DailyRevenueScreenFactory extends ScopedComponent<DailyRevenueComponent, RevenueParentComponent> {
    public DailyRevenueScreenFactory(Context context) { super(context);}

    @Override
    public ScopedComponent<RevenueParentComponent, ?> getParentComponentBuilder() {
        return new RevenueDetailsScreenFactory(getContext());
    }

    @Override
    public Scope parentScope() {
        // ProfileSectionRoute.SELF equals RevenueDetailsScreenFactory.scope(), so the parent scope
        // named here matches the scope of the parent builder.
        return ProfileSectionRoute.SELF;
    }

    @Override
    public Scope scope() {
        return ProfileSectionDetailRoute.SELF;
    }

    @Override
    public DailyRevenueComponent createComponent(RevenueParentComponent parent) {
        return parent.dailyRevenueComponent().build();
    }
}
