/*
 * A tick event that passes one fixed name string to BaseEvent.
 */
package app.analytics;

public final class TickEvent extends BaseEvent {
    public TickEvent() {
        super("com.flurry.android.sdk.TickEvent");
    }
}
