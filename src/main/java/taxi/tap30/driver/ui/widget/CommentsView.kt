/*
 * Inflates a comment list layout into this linear layout, binds its recycler view through
 * ButterKnife and attaches a linear layout manager with a comments adapter. Callers hand in
 * strings through setComments, which go straight to that adapter. The bindings are released when
 * the view leaves the window.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import app.driver.resources.main.R
import taxi.tap30.driver.ui.adapter.CommentsAdapter

class CommentsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.recyclerview_comments)
    lateinit var commentsList: RecyclerView
    private lateinit var layoutInflater: LayoutInflater
    private lateinit var unbinder: Unbinder
    private var adapter: CommentsAdapter? = null


    init {
        layoutInflater = context.getSystemService(
                android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        layoutInflater.inflate(R.layout.view_comments, this, true)
        // Binding has to follow the inflate call, because the bound recycler view exists only once
        // the layout is in this view.
        unbinder = ButterKnife.bind(this)
        adapter = CommentsAdapter()
        commentsList.layoutManager =
                LinearLayoutManager(
                        context
                )
        commentsList.adapter = adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Any exception thrown by unbind is swallowed, so a second detach does not crash.
        kotlin.runCatching { unbinder.unbind() }
    }

    fun setComments(comments: List<String>) {
        // The list is handed over as is. Nothing changes while the adapter is null.
        adapter?.setItems(comments)
    }
}
