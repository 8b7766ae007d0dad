package app.sharedelement

import app.changehandler.ChangeHandler

/**
 * Pushes a controller that grows out of the views [sharedElementIds] names; with [isOverStyle] the
 * screen below stays shown under it.
 */
class ControllerOptions @JvmOverloads constructor(
    val sharedElementIds: List<Int> = emptyList(),
    isOverStyle: Boolean = false
) : ChangeHandler(!isOverStyle)
