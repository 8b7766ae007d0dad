// Stand-in for the ad and analytics SDK types that app.analytics names and the source lacks (an ad
// service is not rebuilt here). An event posted inside the SDK, known by its name.
package app.analytics;

public class BaseEvent {
    public final String name;

    public BaseEvent(String name) {
        this.name = name;
    }
}
