/*
 * Creates the monthly-revenue component from a RevenueParentComponent provided by
 * RevenueDetailsScreenFactory. It shares that parent builder and its ProfileSectionRoute parent
 * scope with WeeklyRevenueBuilder.
 */
package app.scope3;

import android.content.Context;

import app.route.ProfileRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.MonthlyRevenueComponent;
import app.subcomponent.RevenueParentComponent;

public class MonthlyRevenueBuilder extends ScopedComponent<MonthlyRevenueComponent, RevenueParentComponent> {

    public MonthlyRevenueBuilder(Context context) {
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
        return ProfileRoute.ProfileSectionRoute.ProfileSectionEditRoute.SELF;
    }

    @Override
    public MonthlyRevenueComponent createComponent(RevenueParentComponent parentComponent) {
        return parentComponent.monthlyRevenueComponent().build();
    }
}
