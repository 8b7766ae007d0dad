/*
 * Callback with one hook for an animation that is cancelled and one for an animation that
 * finishes.
 */
package cartography;

public interface MapAnimationCallback {

    void onCancel();

    void onFinish();

}
