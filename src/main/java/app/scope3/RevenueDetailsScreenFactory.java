/*
 * Creates RevenueParentComponent from RevenueComponent, which RevenueBuilder supplies, and places
 * it at ProfileSectionRoute.SELF under ProfileRoute.SELF. DailyRevenueScreenFactory uses this
 * factory as its parent builder.
 */
package app.scope3;

import android.content.Context;

import app.di2.RevenueDetailsModule;
import app.route.ProfileRoute;
import app.route.ProfileRoute.ProfileSectionRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import kotlin.jvm.internal.Intrinsics;
import app.subcomponent.RevenueComponent;
import app.subcomponent.RevenueParentComponent;

public final class RevenueDetailsScreenFactory extends ScopedComponent<RevenueParentComponent, RevenueComponent> {
    public RevenueDetailsScreenFactory(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public Scope parentScope() {
        // ProfileRoute.SELF is also SettlementConfigScreenFactory's parent scope, and both
        // factories take RevenueComponent from RevenueBuilder.
        return ProfileRoute.SELF;
    }

    @Override
    public Scope scope() {
        return ProfileSectionRoute.SELF;
    }

    @Override
    public RevenueParentComponent createComponent(RevenueComponent revenueComponent) {
        Intrinsics.checkParameterIsNotNull(revenueComponent, "parentComponent");
        // A new RevenueDetailsModule is passed to the subcomponent builder on each call before
        // build(), after the parent has been checked for null.
        RevenueParentComponent revenueParentComponent = revenueComponent.revenueDetailsComponent().revenueDetailsModule(new RevenueDetailsModule()).build();
        return revenueParentComponent;
    }

    @Override
    public ScopedComponent<RevenueComponent, ?> getParentComponentBuilder() {
        return new RevenueBuilder(getContext());
    }
}
