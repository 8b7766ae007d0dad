package app.messages

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.navigation3.BaseFragment
import app.presenter.MessageCountPresenter
import app.scope2.ScopedComponent
import app.scope3.MessageTabScreenFactory
import app.subcomponent.MessageParentComponent
import app.util.toPersianDigits
import driver.ui.UnreadCountView
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.MessageCategory
import taxi.tap30.driver.core.entity.UnreadMessageCount
import javax.inject.Provider

/** The message centre: a tab per message category, each with its unread count, over that category's list. */
class TabMessagesFragment : BaseFragment<MessageParentComponent>(R.layout.screen_message_tabs), UnreadCountView {

    @JvmField var presenterProvider: Provider<MessageCountPresenter>? = null
    @JvmField var presenter: MessageCountPresenter? = null

    private val presenterDelegate = ContactPresenterLoader()
    private val unread = mutableMapOf<MessageCategory, Int>()

    private var shownCategory = MessageCategory.PUBLIC_TYPE

    override fun getComponentBuilder(): ScopedComponent<MessageParentComponent, *> = MessageTabScreenFactory(requireContext())

    override fun injectDependencies(component: MessageParentComponent) {
        component.injectTo(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenterDelegate.initialize(this, presenterProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MessageCategory.values().forEach { category -> tabOf(view, category).setOnClickListener { showCategory(category) } }
        showTitles(view)
        if (childFragmentManager.findFragmentById(R.id.messageTabContainer) == null) showCategory(MessageCategory.PUBLIC_TYPE)
    }

    override fun onResume() {
        super.onResume()
        presenterDelegate.attachView(this)
    }

    override fun onPause() {
        presenterDelegate.detachView()
        super.onPause()
    }

    override fun messageUnreadCountUpdated(unreadMessageCount: UnreadMessageCount) {
        unread[unreadMessageCount.type] = unreadMessageCount.unreadCount
        view?.let { showTitles(it) }
    }

    private fun showCategory(category: MessageCategory) {
        shownCategory = category
        childFragmentManager.beginTransaction()
            .replace(R.id.messageTabContainer, MessageListFragment.create(category))
            .commit()
        view?.let { showTitles(it) }
    }

    private fun showTitles(view: View) {
        MessageCategory.values().forEach { category ->
            val title = getString(if (category == MessageCategory.PUBLIC_TYPE) R.string.message_tab_public else R.string.message_tab_private)
            val count = unread[category] ?: 0
            tabOf(view, category).text = if (count > 0) "$title (${count.toPersianDigits()})" else title
            // The chosen tab is marked as the home's tab bar marks its tab.
            tabOf(view, category).isSelected = category == shownCategory
        }
    }

    private fun tabOf(view: View, category: MessageCategory): TextView =
        view.findViewById(if (category == MessageCategory.PUBLIC_TYPE) R.id.messageTabPublic else R.id.messageTabPrivate)
}
