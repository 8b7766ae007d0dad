/*
 * Switches one overlay between idle, loading, empty and error displays, using a progress bar,
 * title text, image and retry button. Each public show or clear call stores the title and drawable
 * id. It then calls setState, which copies the LoadState's numeric stateId, and updateViews
 * derives every child's visibility from those three fields. Only the fields are kept, not the
 * LoadState object. So the saved Bundle holds stateId, drawableId, title and the superclass state,
 * and restoring them rebuilds the same display.
 */
package taxi.tap30.driver.utils.custom

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.api.R
import taxi.tap30.driver.R as DriverR

class LoadEmptyErrorView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)

    }

    private lateinit var loadView: View
    private lateinit var titleView: TextView
    private lateinit var retryView: View
    private lateinit var imageView: ImageView

    /**
     * The values follow LoadState.stateId (0 idle, 1 loading, 2 empty, 3 error), and updateViews
     * compares against these numbers directly.
     */
    private var stateId: Int = 0
    private var drawableId: Int = 0
    private var title: String? = null

    private fun setState(state: LoadState) {
        stateId = state.stateId
        updateViews()
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.layout_load_empty_error, this)
        loadView = findViewById<MaterialProgressBar>(DriverR.id.loading_view)
        titleView = findViewById(DriverR.id.title_view)
        retryView = findViewById<Button>(DriverR.id.retry_view)
        imageView = findViewById(DriverR.id.image_view)

        // setState only copies the stateId, so the title stays null here and the editor preview
        // shows just the progress bar.
        if (isInEditMode) {
            setState(LoadState.Loading("Test Loading"))
        }
    }

    /**
     * Idle keeps the stored title and drawable, but updateViews hides every child while stateId is
     * 0.
     */
    fun clear() {
        setState(LoadState.Idle)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // This expects the Bundle built by onSaveInstanceState, and the superclass gets its own
        // state back from the "main" key.
        val bundle = state as Bundle
        stateId = bundle.getInt("stateId")
        drawableId = bundle.getInt("drawableId")
        title = bundle.getString("title")
        super.onRestoreInstanceState(bundle.getParcelable("main"))
        updateViews()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("main"/*NON-NLS*/, super.onSaveInstanceState())
        bundle.putString("title"/*NON-NLS*/, title)
        bundle.putInt("drawableId"/*NON-NLS*/, drawableId)
        bundle.putInt("stateId"/*NON-NLS*/, stateId)
        return bundle
    }

    /**
     * With the default drawableId of 0 the image stays hidden, so showEmpty("None") shows only the
     * title.
     */
    fun showEmpty(title: String?, drawableId: Int = 0) {
        this.title = title
        this.drawableId = drawableId
        setState(LoadState.Empty(title, drawableId))
    }

    /**
     * The listener stays on the retry button after the view leaves the error state, though the
     * button is visible only while stateId is 3.
     */
    fun showError(title: String?, drawableId: Int, retryListener: OnClickListener) {
        this.title = title
        this.drawableId = drawableId
        this.retryView.setOnClickListener(retryListener)
        setState(LoadState.Error(title, drawableId))
    }

    /**
     * drawableId keeps its previous value, but updateViews hides the image while stateId is 1.
     */
    fun showLoading(title: String?) {
        this.title = title
        setState(LoadState.Loading(title))
    }

    private fun updateViews() {
        loadView.visibility = if (stateId == 1) View.VISIBLE else View.GONE
        // A non-null title shows in every non-idle state; for example, loading with a title shows
        // both the progress bar and the text.
        titleView.visibility = if (title != null && (stateId) != 0) View.VISIBLE else View.GONE
        retryView.visibility = if (stateId == 3) View.VISIBLE else View.GONE
        imageView.visibility = if ((stateId == 2 || stateId == 3) && drawableId != 0) View.VISIBLE else View.GONE
        titleView.text = title
        imageView.setImageResource(drawableId)
    }

    /**
     * setState reads only stateId, so the titles and icons carried by the data classes are not
     * used.
     */
    sealed class LoadState(val stateId: Int) {
        data class Empty(val title: String?, @DrawableRes val icon: Int) : LoadState(2)
        data class Error(val title: String?, @DrawableRes val icon: Int) : LoadState(3)
        object Idle : LoadState(0)
        data class Loading(val title: String?) : LoadState(1)
    }
}
