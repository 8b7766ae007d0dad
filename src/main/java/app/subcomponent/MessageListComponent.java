package app.subcomponent;

import app.messages.MessageListFragment;

/**
 * Injects MessageListFragment. Its Builder takes no modules, only build().
 */
public interface MessageListComponent {

    void injectTo(MessageListFragment fragment);

    interface Builder {

        MessageListComponent build();
    }
}
