/*
 * Creates LoyaltyRegisterComponent from HomeComponent and places it at
 * SupportActionRoute.LOYALTY_REGISTER under SupportActionRoute.SELF, checking both the context and
 * the parent for null.
 */
package app.scope3;

import android.content.Context;

import app.di.HomeComponent;
import app.di.LoyaltyRegisterComponent;
import app.route.LoginRoute.SupportRoute.SupportActionRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyRegisterScreenFactory extends ScopedComponent<LoyaltyRegisterComponent, HomeComponent> {
    public LoyaltyRegisterScreenFactory(Context context) {
        super(context);
        // Placed after super(context) because the super call must come first.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public Scope parentScope() {
        return SupportActionRoute.SELF;
    }

    @Override
    public Scope scope() {
        return SupportActionRoute.LOYALTY_REGISTER;
    }

    @Override
    public LoyaltyRegisterComponent createComponent(HomeComponent homeComponent) {
        Intrinsics.checkParameterIsNotNull(homeComponent, "parentComponent");
        LoyaltyRegisterComponent loyaltyRegisterComponent = homeComponent.loyaltyRegisterComponent().build();
        return loyaltyRegisterComponent;
    }

    @Override
    public ScopedComponent<HomeComponent, ?> getParentComponentBuilder() {
        // PreRideBuilder supplies the HomeComponent parent. MessageTabScreenFactory,
        // NpsScreenFactory, ReferralScreenFactory and StatusToggleScreenFactory use the same
        // builder with the same parent scope.
        return new PreRideBuilder(getContext());
    }
}
