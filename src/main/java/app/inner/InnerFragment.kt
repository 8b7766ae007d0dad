/*
 * A base Fragment that inflates its layout once and keeps that root view until the fragment is
 * detached, so the same view is returned again when the view is recreated. Screens pass results to
 * each other through a shared view model: setResult posts a request and data pair, and each
 * instance whose view is alive observes it and decides in onResultProvided whether to consume it.
 * Navigation calls run a transaction on the child fragment manager when a container id is given;
 * otherwise they go to the parent fragment if it implements the matching router interface, and do
 * nothing if it does not.
 */
package app.inner

import com.bluelinelabs.conductor.ControllerChangeHandler
import app.core.utils.ConfigUseCase
import app.navigation3.ControllerRouter
import app.navigation3.FragmentRouter
import app.util.styled
import app.viewmodel.BlankModel
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bluelinelabs.conductor.Controller
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.driver.core.R

open class InnerFragment(@LayoutRes private val layoutResId: Int) : FileUploadState(), BindingSubscriber, FragmentRouter, ControllerRouter,ConfigUseCase {
    private val viewModel: BlankModel by sharedViewModel()

    /**
     * Every fragment pushed by this class is added under this same tag.
     */
    private val fragmentTag = "innerFragment"
    /**
     * Cached root view, set on first inflation and cleared in onDetach or clearSavedView.
     */
    private var savedView: View? = null
    val layoutResource: Int get() = layoutResId
    private lateinit var unbinder: Unbinder
    fun clearSavedView(){
        savedView=null
    }
    /**
     * Falls back to the cached view when the framework reports none, for example between
     * onDestroyView and onDetach.
     */
    override fun getView(): View? {
        return super.getView() ?: savedView
    }
    fun showSmallMessage(title: String) {
        val toast = Toast.makeText(requireContext(), title, Toast.LENGTH_SHORT)
        toast.styled().show()
    }

    fun hideKeyboard() {
        context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
            if (it is InputMethodManager)
                it.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        }
    }

    fun pressBackOnActivity() {
        activity?.onBackPressed()
    }

    fun hideSoftInput(view: View) {
        context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
            if (it is InputMethodManager)
                it.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View?
        // The inflated view is kept and reused until the fragment is detached
        if (savedView == null) {
            view = inflater.inflate(layoutResId, container, false)
            savedView = view
            // Runs only on first inflation, not when the cached view is reused.
            onViewInitialized(view)
        } else {
            view = savedView
        }
        // Binding is redone on every view creation, including reuse, because onDestroyView
        // unbinds.
        unbinder = ButterKnife.bind(this, view!!)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The cached view is then removed from its old parent, because a view that still has a
        // parent cannot be added to a new container when it is reused.
        unbinder.unbind()
        (savedView?.parent as? ViewGroup)?.removeView(savedView)
    }


    override fun onDetach() {
        super.onDetach()
        // With the cache cleared, the next onCreateView inflates a fresh layout.
        savedView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null events are skipped; the view model is told of consumption only when
        // onResultProvided returns true, and it gets the same request and result pair.
        viewModel.eventsLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val consume = onResultProvided(it.first, it.second)
                if (consume) {
                    viewModel.onResultConsumed(it.first, it.second)
                }
            }
        })
    }

    fun setResult(request: Any, data: Any) {
        viewModel.onResultProvided(request, data)
    }

    /**
     * By default every result is declined; subclasses override this to consume results.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return false
    }

    override fun pushController(controller: Controller, pushChangeHandler: ControllerChangeHandler, popChangeHandler: ControllerChangeHandler) {
        // When the parent is not a ControllerRouter, the call is silently dropped.
        if (parentFragment is ControllerRouter) {
            (parentFragment as ControllerRouter).pushController(controller, pushChangeHandler, popChangeHandler)
        }
    }

    override fun popController(controller: Controller) {
        if (parentFragment is ControllerRouter) {
            (parentFragment as ControllerRouter).popController(controller)
        }
    }

    override fun pushFragment(fragment: Fragment, sharedIds: Map<View, String?>?, navigationContainerId: Int?) {
        if (navigationContainerId != null) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()

            // Shared elements are used only when a map is given and the API level is at least 21,
            // and entries with null names are skipped; in every other case the custom animations
            // are set instead.
            if (sharedIds != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for ((view, value) in sharedIds) {
                    if (value != null) {
                        transaction.addSharedElement(view, value)
                    }
                }
            } else {
                transaction.setCustomAnimations(R.anim.fragment_open_enter, R.anim.fragment_open_exit,
                        R.anim.fragment_close_enter,
                        R.anim.fragment_close_exit)
            }
            transaction.replace(navigationContainerId, fragment, fragmentTag)
            transaction.addToBackStack(null)
            transaction.setReorderingAllowed(true)
            // The commit does not throw if state has already been saved, but the change may be
            // lost when that state is restored.
            transaction.commitAllowingStateLoss()
        } else {
            if (parentFragment is FragmentRouter) {
                (parentFragment as FragmentRouter).pushFragment(fragment, sharedIds, navigationContainerId)
            }
        }
    }

    override fun popFragment(fragment: Fragment, navigationContainerId: Int?) {
        if (navigationContainerId != null) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()

            transaction.setCustomAnimations(R.anim.fragment_open_enter, R.anim.fragment_open_exit, R.anim.fragment_close_enter, R.anim.fragment_close_exit)
            transaction.remove(fragment)
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        } else {
            // Only the fragment is forwarded; the container id is not passed on.
            if (parentFragment is FragmentRouter) {
                (parentFragment as FragmentRouter).popFragment(fragment)
            }
        }
    }
}
