/*
 * Produces the message-list component from a MessageParentComponent that MessageTabScreenFactory
 * supplies. The support-empty route is its parent scope, and the detail route nested in it is its
 * own scope.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.MessageListComponent;
import app.subcomponent.MessageParentComponent;

public class MessageListBuilder extends ScopedComponent<MessageListComponent, MessageParentComponent> {

    public MessageListBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<MessageParentComponent, ?> getParentComponentBuilder() {
        return new MessageTabScreenFactory(getContext());
    }

    /**
     * Both routes sit under LoginRoute.SupportRoute.SupportActionRoute, the scope PreRideBuilder
     * declares, although the parent builder here is MessageTabScreenFactory rather than
     * PreRideBuilder.
     */
    @Override
    public Scope parentScope() {
        return LoginRoute.SupportRoute.SupportActionRoute.SupportEmptyRoute.SELF;
    }

    @Override
    public Scope scope() {
        return LoginRoute.SupportRoute.SupportActionRoute.SupportEmptyRoute.SupportEmptyDetailRoute.SELF;
    }

    @Override
    public MessageListComponent createComponent(MessageParentComponent parentComponent) {
        return parentComponent.messageListComponent().build();
    }
}
