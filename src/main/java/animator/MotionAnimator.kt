package animator

import android.animation.ValueAnimator
import target.MotionTarget

/**
 * Moves a target with a gesture (interactive) or settles it back to its rest position (basic);
 * ending a settle that is still running tells the cancel listener.
 */
class MotionAnimator(
    private val target: MotionTarget,
    private val cancel: MotionCallbacks.Listener
) {
    private var running: ValueAnimator? = null

    fun basic() {
        running?.cancel()
        running = ValueAnimator.ofFloat(target.translationY, 0f).apply {
            addUpdateListener { target.translationY = it.animatedValue as Float }
            start()
        }
    }

    fun interactive(translateY: Float) {
        end()
        target.translationY = translateY
    }

    fun end() {
        val animator = running ?: return
        running = null
        if (animator.isRunning) {
            animator.cancel()
            cancel.onCancelled()
        }
    }
}
