/*
 * The fragment gets its dependencies from a MessageListComponent built by MessageListBuilder. It
 * hands presenterProvider to a ChatPresenterLoader once the activity is created, and is attached
 * to the presenter only between onResume and onPause. The presenter drives the screen through the
 * MessageListView callbacks, while the fragment keeps its own copy of the list in messages and
 * gives the adapter a fresh snapshot after each change. The category comes from the arguments that
 * create writes.
 */
package app.messages

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flurry.FlurryAnalyticsAgent
import app.navigation3.BaseFragment
import app.presenter.MessageListPresenter
import app.scope2.ScopedComponent
import app.scope3.MessageListBuilder
import app.subcomponent.MessageListComponent
import driver.ui.MessageListView
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.CondensedMessage
import taxi.tap30.driver.core.entity.MessageCategory
import javax.inject.Provider

/** One category's messages in the message centre; a tap opens the message. */
class MessageListFragment : BaseFragment<MessageListComponent>(R.layout.screen_message_list), MessageListView {

    @JvmField var presenterProvider: Provider<MessageListPresenter>? = null
    @JvmField var flurryAnalyticsAgent: FlurryAnalyticsAgent? = null
    @JvmField var presenter: MessageListPresenter? = null

    private val presenterDelegate = ChatPresenterLoader()
    private val messages = mutableListOf<CondensedMessage>()
    /**
     * A tap forwards the message to the presenter, or does nothing while presenter is null; the
     * second callback argument is ignored.
     */
    private val adapter = MessageListAdapter { message, _ -> presenter?.onMessageClicked(message) }

    /**
     * requireArguments throws IllegalStateException when the fragment was made without create's
     * arguments.
     */
    override fun getMessageCategory(): MessageCategory =
        MessageCategory.getByType(requireArguments().getString(KEY_CATEGORY))

    override fun getComponentBuilder(): ScopedComponent<MessageListComponent, *> = MessageListBuilder(requireContext())

    override fun injectDependencies(component: MessageListComponent) {
        component.injectTo(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs before onResume, so the loader has its provider before attachView is first
        // called.
        presenterDelegate.initialize(this, presenterProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.messageListRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MessageListFragment.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        presenterDelegate.attachView(this)
    }

    override fun onPause() {
        // The view is detached before super.onPause, so the presenter stops calling back before
        // the fragment leaves the foreground.
        presenterDelegate.detachView()
        super.onPause()
    }

    override fun showMessages(condensedMessageList: List<CondensedMessage>) {
        messages.clear()
        messages.addAll(condensedMessageList)
        // The adapter gets a copy, so a later clear or addAll on messages leaves the adapter's
        // list as it was.
        adapter.updateItems(messages.toList())
    }

    override fun showLoadMore() {
        adapter.toggleLoadMore(true)
    }

    override fun messageIsRead(messageId: String) {
        // map builds a new list before showMessages clears messages, so nothing is lost. For
        // example, with a, b and c, a call for b re-shows a, b (read) and c; an unknown id
        // re-shows the same list.
        showMessages(messages.map { if (it.id == messageId) it.copy(read = true) else it })
    }

    override fun deleteMessage(messageId: String) {
        // Removes every message with that id; for an unknown id the same list is shown again.
        showMessages(messages.filter { it.id != messageId })
    }

    override fun showMessageLoadError(isLoadMore: Boolean, throwable: Throwable, errorMessage: String) {
        showError(throwable, errorMessage)
    }

    override fun showError(throwable: Throwable, errorMessage: String) {
        // The safe call does nothing once the view is gone, so late errors from the presenter are
        // dropped.
        view?.findViewById<TextView>(R.id.messageListError)?.apply {
            text = errorMessage
            visibility = View.VISIBLE
        }
    }

    override fun hideErrors() {
        view?.findViewById<View>(R.id.messageListError)?.visibility = View.GONE
    }

    override fun toggleLoading(showLoading: Boolean) {
        view?.findViewById<View>(R.id.messageListProgress)?.visibility = if (showLoading) View.VISIBLE else View.GONE
    }

    override fun hideSwipeLoading() {
        // Hides the same progress view that toggleLoading controls.
        toggleLoading(false)
    }

    override fun navigateToMessage(condensedMessage: CondensedMessage) {
        pushFragment(MessageDetailsController.create(condensedMessage), null, null)
    }

    companion object {
        private const val KEY_CATEGORY = "category"

        /**
         * Stores category.type, which getMessageCategory turns back through
         * MessageCategory.getByType.
         */
        fun create(category: MessageCategory) = MessageListFragment().apply {
            arguments = Bundle().apply { putString(KEY_CATEGORY, category.type) }
        }
    }
}
