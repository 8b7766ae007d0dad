// Stand-in for the analytics SDK core that app.analytics.AnalyticsReporting names and the source lacks
// (an analytics and ad service is not rebuilt here). Fired when the reporting ids are fetched.
package app.sdk;

public class ReportingEvent {
}
