package app.injection2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides a [ViewModelStoreOwner] which is the fragments activity.
 *
 * @see Fragment.getActivity
 */
internal class FragmentActivityOwnerProvider(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {
    /**
     * Precondition: the fragment is attached to an activity implementing ViewModelStoreOwner;
     * otherwise the cast throws.
     */
    override fun invoke(): ViewModelStoreOwner = fragment.activity as ViewModelStoreOwner
}
