package app.injection2

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar
import taxi.tap30.driver.R

/**
 * Listens for animation events. It hides the loading progress bar after the animation ends.
 */
internal class HideLoadingAnimatorListener(
    private val view: View
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator?) {

    }

    /**
     * Precondition: view contains R.id.toggle_loading; this lookup has no null check.
     */
    override fun onAnimationEnd(animator: Animator?) {
        // GONE also frees the bar's layout space, unlike INVISIBLE.
        view.findViewById<ProgressBar>(R.id.toggle_loading).visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator?) {

    }

    override fun onAnimationStart(animator: Animator?) {

    }
}
