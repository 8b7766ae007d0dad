/*
 * Creates RootComponent from AppComponent2 at LoginRoute.SELF, passing in a new RootModule.
 * SignUpScreenFactory uses this factory as its parent builder.
 */
package app.scope3;

import android.content.Context;

import app.di.AppComponent2;
import app.di.RootComponent;
import app.di2.RootModule;
import app.route.LoginRoute;
import app.scope2.Scope;
import app.scope2.Scopes;
import app.scope2.ScopedComponent;

public class RootScreenFactory extends ScopedComponent<RootComponent, AppComponent2> {
    public RootScreenFactory(Context applicationContext) {
        super(applicationContext);
    }

    @Override
    public ScopedComponent<AppComponent2, ?> getParentComponentBuilder() {
        // Returns null for the parent builder; this is the only factory here whose parent scope is
        // Scopes.APPLICATION rather than a route.
        return null;
    }

    @Override
    public Scope parentScope() {
        return Scopes.APPLICATION;
    }

    @Override
    public Scope scope() {
        return LoginRoute.SELF;
    }

    @Override
    public RootComponent createComponent(AppComponent2 parent) {
        return parent.rootComponent().rootModule(new RootModule()).build();
    }

}
