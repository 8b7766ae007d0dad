/*
 * Fragment navigation contract: push accepts optional shared-element views mapped to names, push
 * and pop both accept an optional container id, and these extras default to null.
 */
package app.navigation3

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

interface FragmentRouter {

    fun pushFragment(targetFragment: Fragment,
                     sharedElements: Map<View, String?>? = null,
                     @IdRes containerViewId: Int? = null)

    fun popFragment(removingFragment: Fragment,
                    @IdRes containerViewId: Int? = null)
}
