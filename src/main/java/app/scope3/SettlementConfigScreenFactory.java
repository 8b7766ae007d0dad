/*
 * Creates SettlementConfigComponent from RevenueComponent, obtained through RevenueBuilder, at
 * ProfileEditRoute.SELF under ProfileRoute.SELF. EditIbanScreenFactory uses this factory as its
 * parent builder.
 */
package app.scope3;

import android.content.Context;

import app.di.SettlementConfigComponent;
import app.route.ProfileRoute.ProfileEditRoute;
import app.route.ProfileRoute;
import app.scope2.ScopedComponent;
import kotlin.jvm.internal.Intrinsics;
import app.subcomponent.RevenueComponent;

public final class SettlementConfigScreenFactory extends ScopedComponent<SettlementConfigComponent, RevenueComponent> {
    public SettlementConfigScreenFactory(Context context) {
        super(context);
        // Runs after super(context), which Java requires to come first.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public SettlementConfigComponent createComponent(RevenueComponent revenueComponent) {
        Intrinsics.checkParameterIsNotNull(revenueComponent, "parentComponent");
        SettlementConfigComponent settlementConfigComponent = revenueComponent.settlementConfigComponent().build();
        // If the subcomponent builder returns null, Intrinsics.throwNpe raises a
        // NullPointerException instead of letting null reach the caller.
        if (settlementConfigComponent == null) {
            Intrinsics.throwNpe();
        }
        return settlementConfigComponent;
    }

    /**
     * These overrides narrow their return types to RevenueBuilder, ProfileRoute and
     * ProfileEditRoute, which Java allows as covariant returns.
     */
    @Override
    public RevenueBuilder getParentComponentBuilder() {
        return new RevenueBuilder(getContext());
    }

    @Override
    public ProfileRoute parentScope() {
        return ProfileRoute.SELF;
    }

    @Override
    public ProfileEditRoute scope() {
        return ProfileEditRoute.SELF;
    }
}
