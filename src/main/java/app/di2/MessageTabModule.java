package app.di2;

/**
 * Module of the messages tab. It has no providers of its own: the screens there are built from
 * the application bindings.
 */
public class MessageTabModule {
}
