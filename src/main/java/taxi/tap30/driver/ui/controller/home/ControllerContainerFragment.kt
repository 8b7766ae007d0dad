/*
 * Hosts a Conductor router inside the FrameLayout of this fragment's layout, so controller-based
 * screens can run inside fragment navigation. The router is attached in onViewCreated, and back
 * presses go to the router first.
 */
package taxi.tap30.driver.ui.controller.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.navArgs
import app.inner.FileUploadState
import app.ride.navdirections.ControllerContainerFragmentArgs
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import taxi.tap30.driver.R

class ControllerContainerFragment : FileUploadState() {

    private val args by navArgs<ControllerContainerFragmentArgs>()
    private lateinit var router: Router

    companion object {
        /**
         * Stores the navigation args as the fragment's arguments bundle, which is where the
         * navArgs delegate reads them back from.
         */
        fun create(controllerContainerFragmentArgs: ControllerContainerFragmentArgs): ControllerContainerFragment {
            val fragment = ControllerContainerFragment()
            fragment.arguments = controllerContainerFragmentArgs.toBundle()
            return fragment
        }
    }

    /**
     * Back is reported as handled when the router consumes it, otherwise the superclass decides.
     * Router is lateinit, so a back press before onViewCreated throws.
     */
    override fun onBackPressed() = router.handleBack() || super.onBackPressed()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(app.driver.resources.main.R.layout.controller_container_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing savedInstanceState lets Conductor restore the router's controller backstack
        // after recreation. The container id must exist in the inflated layout.
        router = Conductor.attachRouter(
            activity!!,
            requireView().findViewById<FrameLayout>(R.id.controllerContainer),
            savedInstanceState
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
