/*
 * Turns a Conductor controller's lifecycle callbacks into an AndroidX Lifecycle, so
 * lifecycle-aware observers can follow the controller. The listener registered in init feeds every
 * callback into one registry, and getLifecycle hands out that same registry.
 */
package app.navigation3

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bluelinelabs.conductor.Controller

/**
 * The lifecycle a Conductor controller lacks: created with the controller's view, started and
 * resumed while it is attached, and destroyed with the controller.
 */
class ControllerPresenter(val controller: Controller) : LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    init {
        controller.addLifecycleListener(object : Controller.LifecycleListener() {
            override fun postContextAvailable(controller: Controller, context: Context) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            }

            override fun postAttach(controller: Controller, view: View) {
                // LifecycleRegistry moves to the event's target state, so going from CREATED to
                // RESUMED also sends ON_START to observers.
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            override fun preDetach(controller: Controller, view: View) {
                // ON_STOP targets CREATED, so going from RESUMED sends ON_PAUSE first; a later
                // attach resumes again.
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }

            override fun preDestroy(controller: Controller) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
        })
    }

    override fun getLifecycle(): Lifecycle = registry
}
