// Stand-in for the ad and analytics SDK types that app.analytics names and the source lacks (an ad
// service is not rebuilt here). One event of an ad session.
package app.analytics;

public class AdEvent {
}
