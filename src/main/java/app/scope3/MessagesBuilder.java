/*
 * Builds the messages component from the HomeComponent that PreRideBuilder produces, the same
 * parent that CreditBuilder and RevenueBuilder use. It is scoped to the message route under the
 * support-action route.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.di.HomeComponent;
import app.di.MessagesComponent;

public class MessagesBuilder extends ScopedComponent<MessagesComponent, HomeComponent> {

    public MessagesBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<HomeComponent, ?> getParentComponentBuilder() {
        return new PreRideBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return LoginRoute.SupportRoute.SupportActionRoute.SELF;
    }

    @Override
    public Scope scope() {
        return LoginRoute.SupportRoute.SupportActionRoute.SupportMessageRoute.SELF;
    }

    @Override
    public MessagesComponent createComponent(HomeComponent parentComponent) {
        return parentComponent.messagesComponent().build();
    }
}
