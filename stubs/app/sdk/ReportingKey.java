// Stand-in for the analytics SDK core that app.analytics.AnalyticsReporting names and the source lacks
// (an analytics and ad service is not rebuilt here). The kind of a reporting id.
package app.sdk;

public class ReportingKey {
    public final int id;

    public ReportingKey(int id) {
        this.id = id;
    }
}
