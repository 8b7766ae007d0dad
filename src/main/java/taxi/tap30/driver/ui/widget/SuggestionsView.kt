/*
 * Shows two titled lists, critics and suggestions, each backed by its own SuggestionsAdapter in a
 * vertical RecyclerView. The init block binds the views before touching them, then wires up the
 * adapters and layout managers. Later, setSuggestionsAndCritics pushes a
 * CriticsAndSuggestionsViewModel into the adapters and titles. Bindings are renewed on each attach
 * and released on each detach.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.inflate
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import taxi.tap30.driver.app.R
import taxi.tap30.driver.viewmodel.CriticsAndSuggestionsViewModel

class SuggestionsView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    i: Int = 0
) : LinearLayout(context, set, i) {

    private var suggestionsAdapter: SuggestionsAdapter? = null
    private var criticsAdapter: SuggestionsAdapter? = null

    private lateinit var unbinder: Unbinder

    init {
        inflate(this, R.layout.view_suggestions, true)
        // Binding must come before the lists are set up below, since suggestionsList and
        // criticsList are lateinit fields filled by this call.
        unbinder = ButterKnife.bind(this)
        suggestionsAdapter = SuggestionsAdapter()
        criticsAdapter = SuggestionsAdapter()

        suggestionsList.layoutManager = LinearLayoutManager(context)
        suggestionsList.adapter = suggestionsAdapter

        criticsList.layoutManager = LinearLayoutManager(context)
        criticsList.adapter = criticsAdapter

        // With nested scrolling off, the lists do not scroll on their own; an enclosing scrolling
        // parent scrolls their content instead.
        criticsList.isNestedScrollingEnabled = false
        suggestionsList.isNestedScrollingEnabled = false
    }

    /**
     * [CriticsAndSuggestionsViewModel.suggestions] [RecyclerView]
     */
    @BindView(R.id.recyclerview_suggestions)
    lateinit var suggestionsList: RecyclerView
    /**
     * [CriticsAndSuggestionsViewModel.criticsTitle] [TextView]
     */
    @BindView(R.id.textview_critics_title)
    lateinit var criticsTitle: TextView
    /**
     * [CriticsAndSuggestionsViewModel.suggestionsTitle] [TextView]
     */
    @BindView(R.id.textview_suggestions_title)
    lateinit var suggestionsTitle: TextView
    /**
     * [CriticsAndSuggestionsViewModel.critics] [RecyclerView]
     */
    @BindView(R.id.recyclerview_critics)
    lateinit var criticsList: RecyclerView


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinding on every attach refills the view fields that the unbind in
        // onDetachedFromWindow cleared.
        unbinder = ButterKnife.bind(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After unbind, the bound lateinit views are cleared, so setSuggestionsAndCritics must not
        // be called while the view is detached.
        unbinder.unbind()
    }

    fun setSuggestionsAndCritics(viewModel: CriticsAndSuggestionsViewModel) {
        // Both adapters are created in init and never set back to null in this class, so these
        // safe calls always reach setItems.
        criticsAdapter?.setItems(viewModel.critics)
        suggestionsAdapter?.setItems(viewModel.suggestions)
        criticsTitle.text = viewModel.criticsTitle
        suggestionsTitle.text = viewModel.suggestionsTitle
    }
}
