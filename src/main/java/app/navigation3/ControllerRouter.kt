package app.navigation3

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

interface ControllerRouter {

    /**
     * Both change handlers default to FadeChangeHandler(0L, false) unless the caller passes its own.
     */
    fun pushController(targetController: Controller,
                       pushChangeHandler: ControllerChangeHandler = FadeChangeHandler(0L, false),
                       popChangeHandler: ControllerChangeHandler = FadeChangeHandler(0L, false))

    fun popController(removingController: Controller)
}
