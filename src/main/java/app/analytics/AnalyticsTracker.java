package app.analytics;

/**
 * The app-wide analytics tracker handed to the components.
 */
public final class AnalyticsTracker {
}
