package app.di2;

/**
 * Module of the trip history screen. It has no providers of its own: the screens there are built from
 * the application bindings.
 */
public class TripHistoryModule {
}
