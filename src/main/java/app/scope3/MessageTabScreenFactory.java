/*
 * Creates MessageParentComponent from HomeComponent, obtained via PreRideBuilder, and ties it to
 * SupportEmptyRoute.SELF under SupportActionRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.di.HomeComponent;
import app.di2.MessageTabModule;
import app.route.LoginRoute.SupportRoute.SupportActionRoute;
import app.route.LoginRoute.SupportRoute.SupportActionRoute.SupportEmptyRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.MessageParentComponent;

public class MessageTabScreenFactory extends ScopedComponent<MessageParentComponent, HomeComponent> {
    public MessageTabScreenFactory(Context context) {
        super(context);
    }
    @Override
    public ScopedComponent<HomeComponent, ?> getParentComponentBuilder() {
        return new PreRideBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return SupportActionRoute.SELF;
    }

    @Override
    public Scope scope() {
        return SupportEmptyRoute.SELF;
    }

    @Override
    public MessageParentComponent createComponent(HomeComponent parent) {
        // A fresh MessageTabModule is passed to the subcomponent builder before build(), so each
        // created component gets its own module instance.
        return parent.messageTabComponent().module(new MessageTabModule()).build();
    }
}
