/*
 * Creates SosComponent from LoggedInComponent, which LoggedInBuilder supplies, at SupportRoute.SOS
 * under SupportRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.di.LoggedInComponent;
import app.di.SosComponent;
import app.route.LoginRoute.SupportRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;

public class SosScreenFactory extends ScopedComponent<SosComponent, LoggedInComponent> {
    public SosScreenFactory(Context applicationContext) {
        super(applicationContext);
    }
    @Override
    public ScopedComponent<LoggedInComponent, ?> getParentComponentBuilder() {
        // The generic type of LoggedInBuilder fixes the parent as LoggedInComponent, the type that
        // createComponent receives.
        return new LoggedInBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return SupportRoute.SELF;
    }

    @Override
    public Scope scope() {
        return SupportRoute.SOS;
    }

    @Override
    public SosComponent createComponent(LoggedInComponent parent) {
        // Builds the subcomponent with no module or null check.
        return parent.sosComponent().build();
    }

}
