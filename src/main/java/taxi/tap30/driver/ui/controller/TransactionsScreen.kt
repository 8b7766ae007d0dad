/*
 * Shows the credit history in a fragment: a RecyclerView with TransactionsAdapter, paged by an
 * EndlessScrollListener that calls CreditHistoryPresenter.loadMore. The presenter is bound through
 * TransactionsScreenPresenterAttacher. It is initialized in onActivityCreated and attached only
 * between onResume and onPause. The presenter sets the list with showTransactions and reports
 * paging through loadFinished and lastPageLoaded. Errors become a top snackbar with a fixed
 * message.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.TransactionsComponent
import app.driver.EndlessScrollListener
import app.injection2.TransactionsScreenPresenterAttacher
import app.navigation3.BaseFragment
import app.presenter.CreditHistoryPresenter
import app.scope2.ScopedComponent
import app.scope3.TransactionsBuilder
import app.ui2.Transaction
import app.util.setUpErrorMode
import butterknife.BindView
import driver.ui.TransactionsView
import javax.inject.Provider
import taxi.tap30.driver.R
import taxi.tap30.driver.ui.adapter.viewholder.TransactionsViewHolder2
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder

/**
 * The credit history, one card a day, paged as the list scrolls to its end.
 */
class TransactionsScreen : BaseFragment<TransactionsComponent>(R.layout.controller_transactions), TransactionsView {

    @BindView(R.id.recyclerview_transactions)
    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var presenterProvider: Provider<CreditHistoryPresenter>? = null

    @JvmField
    var presenter: CreditHistoryPresenter? = null

    private val mvpDelegate = TransactionsScreenPresenterAttacher()
    private val adapter = TransactionsAdapter()
    /**
     * This is lateinit, so lastPageLoaded or loadFinished called before onViewCreated throws.
     */
    private lateinit var loadManager: EndlessScrollListener
    private var snackBar: TopSnackBar? = null

    override fun getComponentBuilder(): ScopedComponent<TransactionsComponent, *> = TransactionsBuilder(context)

    override fun injectDependencies(component: TransactionsComponent) {
        component.injectTo(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        loadManager = EndlessScrollListener(layoutManager, object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() {
                presenter?.loadMore()
            }
        })
        // Registering the listener on the list is what makes scrolling to the end call loadMore.
        recyclerView?.addOnScrollListener(loadManager)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so loadManager and the adapter exist by the time the presenter
        // is bound.
        mvpDelegate.initialize(this, presenterProvider)
    }

    override fun onResume() {
        super.onResume()
        mvpDelegate.attachView(this)
    }

    override fun onPause() {
        mvpDelegate.detachView()
        super.onPause()
    }

    override fun showTransactions(transactions: List<Transaction>) {
        // toList copies the incoming list, so later changes to the caller's list reach the adapter
        // only through another call.
        adapter.transactions = transactions.toList()
    }

    override fun onError() {
        snackBar?.dismiss()
        // Every error shows the same unknown-server-error text. The previous snackbar is dismissed
        // first, so only one shows at a time.
        snackBar = TopSnackBarBuilder(requireActivity(), getString(R.string.errorparser_serverunknownerror))
            .setUpErrorMode(context).build()
        snackBar?.show()
    }

    override fun showLoading() {
        // The progress bar is looked up on each call, and with no view this does nothing.
        view?.findViewById<View>(R.id.progressbar_transactions_loading)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.progressbar_transactions_loading)?.visibility = View.GONE
    }

    override fun lastPageLoaded() {
        loadManager.lastPageLoaded()
    }

    override fun loadFinished() {
        loadManager.loadFinished()
    }

    /**
     * Dismisses any open snackbar when the fragment is disposed.
     */
    override fun dispose() {
        super.dispose()
        snackBar?.dismiss()
    }

    class TransactionsAdapter : RecyclerView.Adapter<TransactionsViewHolder2>() {
        var transactions: List<Transaction> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TransactionsViewHolder2(
            LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false)
        )

        override fun onBindViewHolder(holder: TransactionsViewHolder2, position: Int) = holder.bind(transactions[position])

        override fun getItemCount() = transactions.size
    }
}
