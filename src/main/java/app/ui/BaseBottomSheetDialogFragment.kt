package app.ui

import androidx.annotation.LayoutRes
import app.inner.BaseFragment
import app.viewmodel.BlankModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A bottom sheet that can hand a result back to the screen under it, as inner fragments do.
 */
open class BaseBottomSheetDialogFragment(@LayoutRes layoutResId: Int) : BaseFragment(layoutResId) {

    private val resultModel: BlankModel by sharedViewModel()

    fun setResult(request: Any, data: Any) {
        resultModel.onResultProvided(request, data)
    }
}
