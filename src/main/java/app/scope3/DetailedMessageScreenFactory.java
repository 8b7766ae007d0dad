/*
 * Creates DetailedMessageComponent from MessagesComponent, obtained through MessagesBuilder; the
 * child is tied to SupportMessageRoute.DETAILED_MESSAGE under SupportMessageRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.di.DetailedMessageComponent;
import app.di.MessagesComponent;
import app.route.LoginRoute.SupportRoute.SupportActionRoute.SupportMessageRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;

public class DetailedMessageScreenFactory extends ScopedComponent<DetailedMessageComponent, MessagesComponent> {
    public DetailedMessageScreenFactory(Context context) {
        super(context);
    }
    @Override
    public ScopedComponent<MessagesComponent, ?> getParentComponentBuilder() {
        return new MessagesBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return SupportMessageRoute.SELF;
    }

    @Override
    public Scope scope() {
        return SupportMessageRoute.DETAILED_MESSAGE;
    }

    @Override
    public DetailedMessageComponent createComponent(MessagesComponent parent) {
        // The parent's detailedMessageComponent builder is built with no extra module and no null
        // check, so a null parent fails on this call.
        return parent.detailedMessageComponent().build();
    }

}
