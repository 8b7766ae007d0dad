/*
 * Creates EditIbanComponent from SettlementConfigComponent, which SettlementConfigScreenFactory
 * builds from RevenueComponent. The builder chain is three deep: RevenueBuilder, then
 * SettlementConfigScreenFactory, then this factory.
 */
package app.scope3;

import android.content.Context;

import app.di.SettlementConfigComponent;
import app.route.ProfileRoute.ProfileEditRoute.ProfileEditItemRoute;
import app.route.ProfileRoute.ProfileEditRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import kotlin.jvm.internal.Intrinsics;
import app.subcomponent.EditIbanComponent;

public final class EditIbanScreenFactory extends ScopedComponent<EditIbanComponent, SettlementConfigComponent> {
    public EditIbanScreenFactory(Context context) {
        super(context);
        // Runs after super(context), which Java requires to come first.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public Scope parentScope() {
        // ProfileEditRoute.SELF matches SettlementConfigScreenFactory.scope(), and the child lives
        // at ProfileEditItemRoute.SELF below it.
        return ProfileEditRoute.SELF;
    }

    @Override
    public Scope scope() {
        return ProfileEditItemRoute.SELF;
    }

    @Override
    public EditIbanComponent createComponent(SettlementConfigComponent settlementConfigComponent) {
        // A null parent fails here, before the editIbanComponent builder is reached.
        Intrinsics.checkParameterIsNotNull(settlementConfigComponent, "parentComponent");
        EditIbanComponent editIbanComponent = settlementConfigComponent.editIbanComponent().build();
        return editIbanComponent;
    }

    @Override
    public ScopedComponent<SettlementConfigComponent, ?> getParentComponentBuilder() {
        return new SettlementConfigScreenFactory(getContext());
    }
}
