package app.changehandler

import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler

/**
 * The change handler the app's controllers are pushed and popped with: an instant swap that keeps
 * the view below when removesFromViewOnPush is false (dialogs and overlays).
 */
open class ChangeHandler @JvmOverloads constructor(removesFromViewOnPush: Boolean = true) :
    SimpleSwapChangeHandler(removesFromViewOnPush)
