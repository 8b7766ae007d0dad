/*
 * Builds the login component directly from the RootComponent. It shares RootScreenFactory and the
 * LoginRoute.SELF parent scope with LoggedInBuilder and VerificationCodeBuilder.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.di.RootComponent;
import di.auth.LoginComponent;

public class LoginBuilder extends ScopedComponent<LoginComponent, RootComponent> {

    public LoginBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<RootComponent, ?> getParentComponentBuilder() {
        return new RootScreenFactory(getContext());
    }

    @Override
    public Scope parentScope() {
        return LoginRoute.SELF;
    }

    @Override
    public Scope scope() {
        return LoginRoute.LoginStepRoute.PHONE_NUMBER_BASED_LOGIN;
    }

    @Override
    public LoginComponent createComponent(RootComponent parentComponent) {
        return parentComponent.loginComponent().build();
    }
}
