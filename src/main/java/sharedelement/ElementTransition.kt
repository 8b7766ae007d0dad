package sharedelement

import app.changehandler.ChangeHandler

/**
 * Pushes or pops a controller whose views named by [sharedElementIds] stand for the same element
 * on both screens; false keeps the view below it shown.
 */
class ElementTransition @JvmOverloads constructor(
    val sharedElementIds: List<Int> = emptyList(),
    removesFromViewOnPush: Boolean = true
) : ChangeHandler(removesFromViewOnPush)
