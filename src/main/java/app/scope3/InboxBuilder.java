/*
 * Builds the inbox component beneath the MainComponent from HomeBuilder. MainRoute.SELF, which is
 * HomeBuilder's scope, is its parent scope, and MainRoute.INBOX is its own.
 */
package app.scope3;

import android.content.Context;

import app.route.MainRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.di.InboxComponent;
import app.di.MainComponent;

public class InboxBuilder extends ScopedComponent<InboxComponent, MainComponent> {

    public InboxBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<MainComponent, ?> getParentComponentBuilder() {
        return new HomeBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return MainRoute.SELF;
    }

    @Override
    public Scope scope() {
        return MainRoute.INBOX;
    }

    @Override
    public InboxComponent createComponent(MainComponent parentComponent) {
        return parentComponent.inboxComponent().build();
    }
}
