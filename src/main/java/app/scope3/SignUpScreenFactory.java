/*
 * Creates SignUpComponent from RootComponent, which RootScreenFactory builds, and ties it to
 * LoginStepRoute.SIGN_UP under LoginRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.di.RootComponent;
import app.route.LoginRoute;
import app.route.LoginRoute.LoginStepRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import di.auth.SignUpComponent;

public class SignUpScreenFactory extends ScopedComponent<SignUpComponent, RootComponent> {
    public SignUpScreenFactory(Context context) {
        super(context);
    }
    @Override
    public ScopedComponent<RootComponent, ?> getParentComponentBuilder() {
        return new RootScreenFactory(getContext());
    }

    @Override
    public Scope parentScope() {
        // LoginRoute.SELF is RootScreenFactory's own scope, so the parent scope named here matches
        // the parent builder.
        return LoginRoute.SELF;
    }

    @Override
    public Scope scope() {
        return LoginStepRoute.SIGN_UP;
    }

    @Override
    public SignUpComponent createComponent(RootComponent parent) {
        // No null check or module is added before build().
        return parent.signUpComponent().build();
    }


}
