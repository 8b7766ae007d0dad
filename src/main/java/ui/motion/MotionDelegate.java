/*
 * Wraps a MotionAnimator built from the given target and listener, and forwards basic, end and
 * interactive calls only while the animator field is non-null.
 */
package ui.motion;

import androidx.annotation.NonNull;

import animator.MotionAnimator;
import animator.MotionCallbacks;
import target.MotionTarget;

/**
 * Forwards motion calls to the wrapped animator while it exists.
 */
public class MotionDelegate {
    public MotionAnimator animator;

    public MotionDelegate(@NonNull MotionTarget target, @NonNull MotionCallbacks.Listener cancel) {
        animator = new MotionAnimator(target, cancel);
    }

    public void basic() {
        if (animator != null) {
            // Any running motion is ended before the basic one starts.
            animator.end();
            animator.basic();
        }
    }

    public void end() {
        if (animator != null) {
            animator.end();
        }
    }

    public void interactive(float translateY) {
        if (animator != null) {
            animator.interactive(translateY);
        }
    }
}
