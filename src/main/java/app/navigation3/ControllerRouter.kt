package app.navigation3

import com.bluelinelabs.conductor.Controller
import HKJ.HUI
import PWW.MRR

interface ControllerRouter {

    /**
     * Both change handlers default to MRR(0L, false) unless the caller passes its own.
     */
    fun pushController(targetController: Controller,
                       pushChangeHandler: HUI = MRR(0L, false),
                       popChangeHandler: HUI = MRR(0L, false))

    fun popController(removingController: Controller)
}
