package app.di2;

/**
 * Module of the revenue details screens. It has no providers of its own: the screens there are built from
 * the application bindings.
 */
public class RevenueDetailsModule {
}
