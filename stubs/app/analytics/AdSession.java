// Stand-in for the ad and analytics SDK types that app.analytics names and the source lacks (an ad
// service is not rebuilt here). A session that shows no ads.
package app.analytics;

public class AdSession {
}
