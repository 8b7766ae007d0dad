/*
 * Collapses the two MapAnimationCallback outcomes into one hook: both overrides are final and
 * delegate to finally_, so subclasses cannot handle them separately.
 */
package app.callback;

import cartography.MapAnimationCallback;

public abstract class FinishCallback implements MapAnimationCallback {
    @Override
    public final void onCancel() {
        finally_();
    }

    @Override
    public final void onFinish() {
        finally_();
    }

    // Runs on both cancel and finish.
    public abstract void finally_();
}
