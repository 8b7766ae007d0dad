package taxi.tap30.driver.core.ui.widget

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
import taxi.tap30.driver.core.R

/**
 * Component that shows a progress bar with custom messaging, or an emptyView with custom media,
 * or an error page with message and retry button in accordance with state.
 * If you need to supply a custom icon for empty or error page,
 * use [showEmpty] and [showError] respectively.
 *
 * The retry listener passed to [showError] is attached to the retry button.
 */

class LoadEmptyErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Matches State.stateId: 0 Idle, 1 Loading, 2 Empty, 3 Error. updateViews compares these raw
     * numbers, so the ids must stay in step with it.
     */
    private var stateId: Int = 0
    private var drawableId: Int = 0
    private var title: String? = null
    private lateinit var loadView: View
    private lateinit var titleView: TextView
    private lateinit var retryView: View
    private lateinit var imageView: ImageView

    init {
        inflateViews(context, attrs)
    }

    sealed class State(val stateId: Int) {
        object Idle : State(0)
        data class Loading(val title: String?) : State(1)
        data class Empty(val title: String?, @DrawableRes val icon: Int) : State(2)
        data class Error(val title: String?, @DrawableRes val icon: Int) : State(3)
    }

    private fun setState(state: State) {
        stateId = state.stateId
        updateViews()
    }

    fun inflateViews(context: Context, attrs: AttributeSet?) {
        val rootView = inflate(context, R.layout.layout_load_empty_error, this)

        loadView = rootView.findViewById<MaterialProgressBar>(R.id.loading_view)
        titleView = rootView.findViewById(R.id.title_view)
        retryView = rootView.findViewById<Button>(R.id.retry_view)
        imageView = rootView.findViewById(R.id.image_view)

        // The layout preview shows the loading state with placeholder text.
        if (isInEditMode) {
            setState(State.Loading("Test Loading"))
        }

    }

    fun clear() {
        setState(State.Idle)
    }

    /**
     * Set custom message icon for empty layout.
     *
     * @param text  Message text.
     * @param iconResourceId Resource id of icon.
     */
    fun showEmpty(text: String?, @DrawableRes iconResourceId: Int = 0) {
        title = text
        drawableId = iconResourceId
        setState(State.Empty(title, drawableId))
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // This expects the Bundle built by onSaveInstanceState. "main" holds the superclass state,
        // and the views are refreshed after all fields are read.
        val savedState = parcelable as Bundle
        stateId = savedState.getInt("stateId")
        drawableId = savedState.getInt("drawableId")
        title = savedState.getString("title")
        super.onRestoreInstanceState(savedState.getParcelable("main"))
        updateViews()
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("main", super.onSaveInstanceState())
        bundle.putString("title", title)
        bundle.putInt("drawableId", drawableId)
        bundle.putInt("stateId", stateId)
        return bundle
    }

    /**
     * Set custom message icon for error layout.
     *
     * @param text     Message text.
     * @param resourceId Resource id of icon.
     * @param retryListener Click listener of the retry button.
     */
    fun showError(text: String?, @DrawableRes resourceId: Int, retryListener: View.OnClickListener) {
        title = text
        drawableId = resourceId
        // The listener is set before the state switches. It stays attached after leaving Error,
        // but the button is hidden then.
        retryView.setOnClickListener(retryListener)
        setState(State.Error(title, drawableId))
    }

    /**
     * drawableId is left unchanged here; the image is hidden in Loading anyway.
     */
    fun showLoading(title: String?) {
        this.title = title
        setState(State.Loading(title))
    }

    /**
     * Update view based on what its supposed to show.
     */
    private fun updateViews() {

        loadView.visibility = if (stateId == 1) View.VISIBLE else View.GONE

        // clear() keeps title and drawableId, so the title is hidden by state in Idle rather than
        // by being null.
        titleView.visibility = if (title != null && stateId != 0) View.VISIBLE else View.GONE

        retryView.visibility = if (stateId == 3) View.VISIBLE else View.GONE

        // The icon shows only in Empty or Error, and only for a nonzero drawable id. 0 means no
        // icon, which is the showEmpty default.
        imageView.visibility = if(stateId == 2 || stateId == 3) {
            if(drawableId != 0) View.VISIBLE else View.GONE
        } else View.GONE

        titleView.text = title

        imageView.setImageResource(drawableId)

    }
}
