package app.inner

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.lifecycle.lifecycleScope
import app.viewmodel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's bottom sheets: shows [layoutResId] in a bottom-sheet dialog (styled by
 * [themeResId] when given), asks the sheet first about back and other keys, and binds view model
 * states to the sheet's view.
 */
open class BaseFragment(
    @LayoutRes private val layoutResId: Int,
    @StyleRes private val themeResId: Int = 0
) : BottomSheetDialogFragment(), BindingSubscriber {

    override fun getTheme(): Int = if (themeResId != 0) themeResId else super.getTheme()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResId, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { _, keyCode, event ->
            when {
                event.action != KeyEvent.ACTION_DOWN -> false
                // Not handled: the dialog goes on with its own back handling.
                keyCode == KeyEvent.KEYCODE_BACK -> onBackPressed()
                else -> onKeyDown(keyCode, event)
            }
        }
        return dialog
    }

    /** Coroutines tied to the sheet's view: they are cancelled when the view is destroyed. */
    val viewScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    /** Returns true when the sheet handled the back press. */
    open fun onBackPressed(): Boolean = false

    /** Returns true when the sheet handled the key. */
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = false

    override fun <STATE> subscribe(viewModel: BaseViewModel<STATE>, onState: (STATE) -> Unit) {
        viewModel.observe(viewLifecycleOwner, onState)
    }

    override fun <STATE> subscribeOnView(viewModel: BaseViewModel<STATE>, onState: (STATE) -> Unit) {
        viewModel.observe(viewLifecycleOwner, onState)
    }

    @JvmName("subscribeTo")
    fun <STATE> BaseViewModel<STATE>.subscribe(onState: (STATE) -> Unit) = subscribe(this, onState)
}
