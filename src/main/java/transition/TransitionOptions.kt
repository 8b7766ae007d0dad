package transition

import app.changehandler.ChangeHandler

/** Pushes a controller with an instant swap; false keeps the view below it shown. */
class TransitionOptions @JvmOverloads constructor(removesFromViewOnPush: Boolean = true) :
    ChangeHandler(removesFromViewOnPush)
