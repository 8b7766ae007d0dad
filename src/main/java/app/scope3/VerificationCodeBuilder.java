/*
 * Builds the verification-code component straight from the RootComponent supplied by
 * RootScreenFactory. It uses the same LoginRoute.SELF parent scope as LoginBuilder and
 * LoggedInBuilder.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.di.RootComponent;
import di.auth.VerificationCodeComponent;

public class VerificationCodeBuilder extends ScopedComponent<VerificationCodeComponent, RootComponent> {

    public VerificationCodeBuilder(Context context) {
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
        return LoginRoute.LoginStepRoute.CODE_VERIFICATION;
    }

    @Override
    public VerificationCodeComponent createComponent(RootComponent parentComponent) {
        return parentComponent.verificationCodeComponent().build();
    }
}
