// Stand-in for the ad and analytics SDK types that app.analytics names and the source lacks (an ad
// service is not rebuilt here). A request for an ad, which no ad service answers.
package app.analytics;

public class AdRequest {
}
