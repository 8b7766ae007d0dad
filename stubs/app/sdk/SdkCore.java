// Stand-in for the analytics SDK core that app.analytics.AnalyticsReporting names and the source lacks
// (an analytics and ad service is not rebuilt here). Holds the SDK's modules.
package app.sdk;

public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();
    public final ReportingModule reportingModule = new ReportingModule();

    public static SdkCore getInstance() {
        return INSTANCE;
    }
}
