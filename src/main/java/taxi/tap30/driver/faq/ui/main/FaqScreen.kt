/*
 * Shows FAQ categories from one view model and a badge for unseen tickets from a second. Both
 * subscriptions call updateUnSeenBadge, which reads each model's current state, so the badge is
 * right whichever state changes last. The FAQ data's Loading and Failed states share one overlay,
 * which hideError clears once data has loaded. Tapping a category maps it and navigates to its
 * subcategory screen, and the error view's retry asks the FAQ view model to fetch again.
 */
package taxi.tap30.driver.faq.ui.main

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.inner.InnerFragment
import app.faq.FaqViewModel
import app.faq.FaqMapperKt
import app.faq2.FaqCategoryAdapter
import app.faq2.FaqCategoryViewModel
import app.faq2.FaqDirections
import kotlinx.android.synthetic.main.screen_faq.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading
import taxi.tap30.driver.faq.R
import taxi.tap30.driver.navigation.FaqSourceAdditionalData
import app.tooltip.HighlightShape
import app.tooltip.HintDirection
import app.tooltip.TutorialBuilder
import app.util.dp
import app.util.gone
import app.util.setElevationOnScroll
import app.util.toPersianDigits
import app.util.visible
import app.util.visibleBy

class FaqScreen : InnerFragment(R.layout.screen_faq) {

    /**
     * Requires the fragment arguments to hold a FaqSourceAdditionalData under "faqSource", which
     * is passed to the view model as its parameter.
     */
    val faqViewModel by viewModel<FaqCategoryViewModel>(parameters = {
        val faqSource = arguments?.getSerializable("faqSource") as FaqSourceAdditionalData
        parametersOf(faqSource)
    })
    val ticketsViewModel by viewModel<FaqViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarActions()
        faqCategoryList.adapter = FaqCategoryAdapter { category ->
            findNavController().navigate(FaqDirections.actionOpenSubcategory(FaqMapperKt.toFaqCategoryNto(category)))
        }
        // The badge is refreshed before the FAQ state is rendered, and it reads currentState
        // rather than the emitted value.
        subscribeOnView(faqViewModel) {
            updateUnSeenBadge()
            when (val faqData = it.faqData) {
                is Loading -> showLoading()
                is Loaded -> {
                    hideError()
                    (faqCategoryList.adapter as FaqCategoryAdapter).setItemsAndNotify(
                            faqData.data!!.faqCategories
                    )
                    // Runs after the adapter update, so the issue banner follows the same Loaded
                    // data as the list.
                    showIssue(faqData.data!!.issue)
                }
                is Failed -> showError(faqData.title ?: getString(R.string.errorparser_serverunknownerror))
            }
        }
        // Only the badge depends on this model, so each of its emissions just refreshes it.
        subscribeOnView(ticketsViewModel) {
            updateUnSeenBadge()
        }
    }

    fun updateUnSeenBadge() {
        val unSeenTicketsCount = ticketsViewModel.currentState.unSeenTicketsCount
        // Until FAQ data has loaded, the badge is left as it is. Example: 3 unseen shows the badge
        // with "3" in Persian digits, and 0 hides it.
        if (faqViewModel.currentState.faqData is Loaded) {
            if (unSeenTicketsCount > 0) {
                with(faqUnSeenTicketsCountBadge) {
                    visible()
                    text = unSeenTicketsCount.toString().toPersianDigits()
                }
                // The tooltip is shown again on every emission from either model while the count
                // stays positive.
                showUnSeenTooltip(unSeenTicketsCount)
            } else {
                faqUnSeenTicketsCountBadge.gone()
            }
        }
    }

    fun setupToolbarActions() {
        faqAppBar.setElevationOnScroll(faqScrollView)
        // Back finishes the whole activity instead of popping the navigation stack.
        faqToolbarBackIcon.setOnClickListener { requireActivity().finish() }
        toolbarSubmittedTicketsButton.setOnClickListener {
            findNavController().navigate(FaqDirections.globalActionOpenTicketsList())
        }
    }

    fun showUnSeenTooltip(unSeenCount: Int) {
        faqTooltip.show(faqUnSeenTicketsCountBadge, TutorialBuilder {
            tutorial {
                text = getString(R.string.faq_un_seen_ticket_tooltip_title, unSeenCount.toPersianDigits())
                direction = HintDirection.BOTTOM
                margin = 16.dp
                backgroundColorResourceId = R.color.badge_green
                textColorResourceId = R.color.white
            }
            shape = HighlightShape.RoundedRectangle(10.dp)
            // Tapping the tooltip dismisses it.
            onClicked = {
                faqTooltip.hide()
            }
        })
    }

    fun showError(message: String) {
        faqLoadEmptyErrorFrameLayout.visible()
        faqLoadEmptyErrorView.showError(message,
                R.drawable.error,
                View.OnClickListener {
                    // Retry refetches, and its Loading state swaps the error for the loading view.
                    faqViewModel.getFaqData()
                })
    }

    fun showLoading() {
        faqLoadEmptyErrorFrameLayout.visible()
        faqLoadEmptyErrorView.showLoading(null)
    }

    fun hideError() {
        faqLoadEmptyErrorFrameLayout.gone()
        faqLoadEmptyErrorView.clear()
    }

    fun showIssue(issue: String?) {
        // A null or empty issue hides the container. The text is only replaced when there is an
        // issue to show.
        faqIssueContainer.visibleBy(!issue.isNullOrEmpty())
        if (!issue.isNullOrEmpty()) faqIssueTextView.text = issue
    }

    companion object
}
