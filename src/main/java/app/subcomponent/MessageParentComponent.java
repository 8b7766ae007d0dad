/*
 * TabMessagesFragment is injected here, and the message list's component, whose Builder takes no
 * modules, is built from this one.
 */
package app.subcomponent;

import app.di2.MessageTabModule;
import app.messages.TabMessagesFragment;

/**
 * Injects TabMessagesFragment and exposes MessageListComponent's builder.
 */
public interface MessageParentComponent {

    void injectTo(TabMessagesFragment fragment);

    MessageListComponent.Builder messageListComponent();

    interface Builder {

        /**
         * Returns the Builder itself so the module call chains before build().
         */
        Builder module(MessageTabModule module);

        MessageParentComponent build();
    }
}
