/*
 * Watches a container's layout to judge whether the soft keyboard is shown, sets a button's left,
 * right and bottom margins to zero while it is, and restores the saved margins when it hides.
 * listenToKeyBoard must be called first: it records the screen height and the button's margins,
 * then registers a global-layout listener on the container. dispose unregisters that listener and
 * drops the view references. The listener reacts only when the container's height changes, so
 * layout passes at the same size do no work.
 */
package taxi.tap30.driver.ui.widget

import android.app.Activity
import android.graphics.Point
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button

class KeyBoardButton {

    private var prevHeight: Int = 0
    private var screenHeight: Int = 0
    private var mainView: ViewGroup? = null
    private var mainButton: Button? = null
    /**
     * These margins are saved by listenToKeyBoard and stay 0 until then, so the non-null
     * assertions in hideKeyBoardButtonMode do not fail.
     */
    private var mainButtonLeftMargin: Int? = 0
    private var mainButtonRightMargin: Int? = 0
    private var mainButtonBottomMargin: Int? = 0
    private var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private fun getScreenHeight(activity: Activity): Int {
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.y
    }

    private fun hideKeyBoardButtonMode() {
        // Writes back the margins saved at registration, and requestLayout then applies them.
        marginLayoutParams?.bottomMargin = mainButtonBottomMargin!!
        marginLayoutParams?.rightMargin = mainButtonRightMargin!!
        marginLayoutParams?.leftMargin = mainButtonLeftMargin!!

        mainButton?.requestLayout()

    }

    // The keyboard is taken as open when the hidden part exceeds a third of the screen.
    private fun isKeyBoardOpen(screenHeight: Int, keyBoardHeight: Int): Boolean {
        // For a 1920-pixel screen the limit is 640, so a 700-pixel gap counts as open and a
        // 300-pixel gap as closed; integer division drops any remainder.
        return keyBoardHeight > screenHeight / 3
    }

    private fun openKeyBoardButtonMode() {
        marginLayoutParams?.bottomMargin = 0
        marginLayoutParams?.rightMargin = 0
        marginLayoutParams?.leftMargin = 0

        mainButton?.requestLayout()
    }

    fun dispose() {
        (mainView?.viewTreeObserver)?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        mainView = null
        mainButton = null
        marginLayoutParams = null
    }

    fun listenToKeyBoard(mainButton: Button, mainView: ViewGroup, activity: Activity) {

        val height = mainButton.layoutParams
        screenHeight = getScreenHeight(activity)

        this.mainButton = mainButton
        this.mainView = mainView

        // Throws ClassCastException if the button's parent gives it layout params without margins.
        this.marginLayoutParams = mainButton.layoutParams as ViewGroup.MarginLayoutParams

        this.mainButtonBottomMargin = marginLayoutParams?.bottomMargin
        this.mainButtonRightMargin = marginLayoutParams?.rightMargin
        this.mainButtonLeftMargin = marginLayoutParams?.leftMargin

        onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {

            if (prevHeight != mainView.height) {

                prevHeight = mainView.height

                // The part of the root view's height not covered by the container is taken as the
                // keyboard's height.
                val heightDiff = mainView.rootView.height - mainView.height

                if (isKeyBoardOpen(screenHeight, heightDiff)) {

                    openKeyBoardButtonMode()

                } else {

                    hideKeyBoardButtonMode()

                }

            }

        }

        mainView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }
}
