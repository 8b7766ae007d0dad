/*
 * Creates the weekly-revenue component from the RevenueParentComponent given by
 * RevenueDetailsScreenFactory. It shares its parent builder and parent scope with
 * MonthlyRevenueBuilder.
 */
package app.scope3;

import android.content.Context;

import app.route.ProfileRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.RevenueParentComponent;
import app.subcomponent.WeeklyRevenueComponent;

public class WeeklyRevenueBuilder extends ScopedComponent<WeeklyRevenueComponent, RevenueParentComponent> {

    public WeeklyRevenueBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<RevenueParentComponent, ?> getParentComponentBuilder() {
        return new RevenueDetailsScreenFactory(getContext());
    }

    @Override
    public Scope parentScope() {
        return ProfileRoute.ProfileSectionRoute.SELF;
    }

    @Override
    public Scope scope() {
        return ProfileRoute.ProfileSectionRoute.ProfileSectionItemRoute.SELF;
    }

    @Override
    public WeeklyRevenueComponent createComponent(RevenueParentComponent parentComponent) {
        return parentComponent.weeklyRevenueComponent().build();
    }
}
