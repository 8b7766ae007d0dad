// Stand-in for the analytics SDK core that app.analytics.AnalyticsReporting names and the source lacks
// (an analytics and ad service is not rebuilt here). Told of each event it subscribed to.
package app.sdk;

public interface Listener<T> {
    void onEvent(T event);
}
