package app.inner

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.viewmodel.BaseViewModel

/**
 * Base of the app's screens: it asks the screen first when back is pressed, lets the activity
 * hand it key events, and binds view model states to the screen's lifecycle.
 */
open class FileUploadState : Fragment(), BindingSubscriber {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!onBackPressed()) {
                    // Not handled here: let the next handler (another screen or the activity) take it.
                    isEnabled = false
                    requireActivity().onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    /** Called once for the screen's view, when it is first inflated. */
    open fun onViewInitialized(view: View) {
    }

    /** Returns true when the screen handled the back press. */
    open fun onBackPressed(): Boolean = false

    /** Returns true when the screen handled the key. */
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = false

    /** Delivers the view model's states while this screen is alive. */
    override fun <STATE> subscribe(viewModel: BaseViewModel<STATE>, onState: (STATE) -> Unit) {
        viewModel.observe(this, onState)
    }

    /** Delivers the view model's states while this screen's view exists. */
    override fun <STATE> subscribeOnView(viewModel: BaseViewModel<STATE>, onState: (STATE) -> Unit) {
        viewModel.observe(viewLifecycleOwner, onState)
    }

    @JvmName("subscribeTo")
    fun <STATE> BaseViewModel<STATE>.subscribe(onState: (STATE) -> Unit) = subscribe(this, onState)

    @JvmName("subscribeOnViewTo")
    fun <STATE> BaseViewModel<STATE>.subscribeOnView(onState: (STATE) -> Unit) = subscribeOnView(this, onState)
}
