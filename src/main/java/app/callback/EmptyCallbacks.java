/*
 * Returns a MapAnimationCallback whose cancel and finish handlers do nothing; each call creates a
 * new instance.
 */
package app.callback;

import cartography.MapAnimationCallback;

public final class EmptyCallbacks {
    public static final MapAnimationCallback emptyCallback() {
        return new MapAnimationCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }
        };
    }
}
