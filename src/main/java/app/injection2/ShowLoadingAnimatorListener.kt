package app.injection2

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar
import taxi.tap30.driver.R

/**
 * Listens for animation events. After the animation ends it shows the loading progress bar,
 * if present, and resets its alpha and translation.
 */
internal class ShowLoadingAnimatorListener(
    private val view: View
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        // Views without R.id.toggle_loading are skipped, so this listener fits any layout.
        if (view.findViewById<ProgressBar?>(R.id.toggle_loading) != null) {
            view.findViewById<ProgressBar>(R.id.toggle_loading).visibility =
                View.VISIBLE
            // Alpha 1 and translationY 0 undo any fade or slide left by earlier animations.
            view.findViewById<ProgressBar>(R.id.toggle_loading).alpha =
                1f
            view.findViewById<ProgressBar>(R.id.toggle_loading).translationY =
                0f
        }
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {

    }
}
