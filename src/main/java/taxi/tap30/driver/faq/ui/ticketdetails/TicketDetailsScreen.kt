/*
 * Shows one support ticket as a list of title, form fields, description and comment items, with an
 * input for sending text comments and a button that opens an image picker. TicketDetailsViewModel,
 * keyed by the ticket id from the navigation arguments, publishes state that the subscription in
 * onViewCreated turns into loading, error or content views; showTicket then rebuilds every list
 * item through updateItems. A picked image comes back as a fragment result and goes to sendImage,
 * while failed items retry through the adapter callbacks. The typed text is saved as a draft in
 * onPause and put back into the input when the state carries a new draft.
 */
package taxi.tap30.driver.faq.ui.ticketdetails

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.inner.InnerFragment
import app.ui.setSafeOnClickListener
import app.datetime.toJalaliDateExpression
import app.faq.Comment
import app.faq.FaqViewModel
import app.faq.FormField
import app.faq.ImageLoadState
import app.faq.LoadState
import app.faq.SupportSource
import app.faq.TicketDetails
import kotlinx.android.synthetic.main.screen_ticket_details.*
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading
import driver.rideHistory.ui.TicketRideCardDecorator
import taxi.tap30.driver.faq.R
import app.ride.navargs.ImageCommentNavActions
import app.ride.navargs.TicketDetailsAdapter
import app.ride.navargs.TicketDetailsScreenArgs
import app.ride.navargs.TicketDetailsViewModel
import app.tickets.TicketStatusResources
import app.util.gone
import app.util.popBackStack
import app.util.setElevationOnScroll
import app.util.toPersianDigits

class TicketDetailsScreen : InnerFragment(R.layout.screen_ticket_details) {
    val args: TicketDetailsScreenArgs by navArgs()

    /**
     * Lazy, so the navigation arguments are read only on first use, which is when the view model
     * is created.
     */
    val ticketId by lazy { args.id }

    /**
     * The ticket id is passed to the view model's factory, so each screen instance gets a view
     * model for its own ticket.
     */
    val viewModel: TicketDetailsViewModel by viewModel { parametersOf(ticketId) }
    val ticketService: FaqViewModel by viewModel()

    val faqTracker: TicketRideCardDecorator by GlobalContext.get().koin.inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results under this key come from the image comment screen opened by the attachment
        // button; the bundle's image uri and image id are sent together.
        setFragmentResultListener("sendImageRequestKey") { resultKey, bundle ->
            if (resultKey == "sendImageRequestKey") {
                viewModel.sendImage(
                    uri = bundle.getParcelable<Uri>("imageUriKey")!!,
                    imageId = bundle.getString("imageIdKey")!!
                )
            }
        }
        ticketDetailsAppBar.setElevationOnScroll(ticketDetailsList)
        ticketDetailsToolbar.setNavigationOnClickListener { popBackStack() }

        // The first callback retries a comment by its local key and the second resends an image
        // with its uri and id; the tracker is handed on to the adapter.
        ticketDetailsList.adapter = TicketDetailsAdapter(
            faqTracker,
            { viewModel.resendComment(it.localKey) },
            { viewModel.sendImage(it.uri, it.imageId) }
        )
        // Lives only as long as this view, so after the view is recreated any non-null draft in
        // the state is put into the input again.
        var appliedDraft: String? = null
        subscribeOnView(viewModel) { data ->
            when (val LoadableData = data.ticketLoadableData) {
                Loading -> toggleLoading(true)
                is Loaded -> {
                    toggleLoading(false)
                    showTicket(LoadableData.data!!, data.newComments, data.newImageComments)
                    // Runs on every Loaded emission, including ones caused only by new comment
                    // states, so the unseen count is asked for again each time.
                    refreshUnseenCount()
                }
                is Failed -> {
                    // toggleLoading(false) first makes the list and input visible, then showError
                    // hides them again and shows the error, so this order matters.
                    toggleLoading(false)
                    showError(LoadableData.title ?: getString(R.string.errorparser_serverunknownerror))
                }
                else -> {}
            }
            // A non-null draft is set into the input only when it differs from the one last applied.
            // setText also fires the TextWatcher, which updates the send button.
            if (data.draft != appliedDraft) {
                appliedDraft = data.draft
                data.draft?.let { ticketDetailsInput.setText(it) }
            }
        }
        ticketDetailsInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text keeps the send button disabled.
                ticketDetailsCommentButton.isEnabled = !s.toString().isBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        ticketDetailsCommentButton.setSafeOnClickListener {
            viewModel.sendComment(ticketDetailsInput.text.toString())
            // Clearing the input also fires the TextWatcher, which disables the send button again.
            ticketDetailsInput.setText("")
            hideKeyboard()
        }

        ticketDetailsAttachmentButton.setOnClickListener {
            findNavController().navigate(ImageCommentNavActions.actionOpenImageComment())
        }
    }

    fun refreshUnseenCount() {
        ticketService.getUnSeenTicketCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    override fun onPause() {
        super.onPause()
        // Saves the current text so the state can hand it back as a draft when the screen returns.
        ticketDetailsInput.text?.let { viewModel.saveDraft(it.toString()) }
    }

    fun showError(s: String) {
        ticketDetailsList.gone()
        ticketDetailsInputContainer.gone()
        // The retry action loads the ticket details again, which goes back through the Loading
        // state.
        ticketDetailsLoadEmptyError.showError(s, R.drawable.error) {
            viewModel.getTicketDetails()
        }
    }

    /**
     * Hides the list and input while loading and shows them otherwise; the load/error view shows
     * its spinner or is cleared.
     */
    fun toggleLoading(isLoading: Boolean) {
        val loadEmptyErrorVisibility = if (isLoading) View.GONE else View.VISIBLE
        ticketDetailsList.visibility = loadEmptyErrorVisibility
        ticketDetailsInputContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
        ticketDetailsLoadEmptyError.apply {
            if (isLoading) showLoading(null) else clear()
        }
    }

    fun showTicket(ticket: TicketDetails, newComments: Map<Int, LoadState>, newImageComments: Map<String, ImageLoadState>) {
        ticketDetailsToolbar.title = getString(TicketStatusResources.titleResource(ticket.status))
        // The comment input is shown only when the ticket allows comments; this overrides the
        // visibility set by toggleLoading.
        ticketDetailsInputContainer.visibility =
            if (ticket.commentEnable.isEnable) View.VISIBLE else View.GONE
        updateItems(ticket, newComments, newImageComments)
    }

    /**
     * The list is built in a fixed order: title, one item per form field, the description, stored
     * comments, pending text comments, pending image comments, then an empty placeholder or a
     * warning. For example, a ticket with 2 fields, no comments and no warning gives 5 items:
     * title, 2 fields, description and the placeholder.
     */
    fun updateItems(ticket: TicketDetails, newComments: Map<Int, LoadState>, newImageComments: Map<String, ImageLoadState>) {
        val adapter = ticketDetailsList.adapter as TicketDetailsAdapter
        val items = mutableListOf<TicketDetailsAdapter.TicketDetailsItem>()

        items.add(TicketDetailsAdapter.TicketDetailsItem.TicketDetailsTitle(ticket.title))
        // Each field type is mapped to a row: dates become date text, numbers are shown in Persian
        // digits, and images and rides get their own row types.
        items.addAll(ticket.fields.map {
            when (it) {
                is FormField.TextFieldValue ->
                    TicketDetailsAdapter.TicketDetailsItem.TicketDetailsText(it.title, it.text)
                is FormField.DateFieldValue ->
                    TicketDetailsAdapter.TicketDetailsItem.TicketDetailsText(
                        it.title,
                        it.date.toJalaliDateExpression()
                    )
                is FormField.NumberFieldValue ->
                    TicketDetailsAdapter.TicketDetailsItem.TicketDetailsText(
                        it.title,
                        it.number.toPersianDigits()
                    )
                is FormField.ImageFieldValue ->
                    TicketDetailsAdapter.TicketDetailsItem.TicketDetailsImage(it.imageUrl)
                is FormField.RideFieldValue ->
                    TicketDetailsAdapter.TicketDetailsItem.TicketDetailsRide(it.rideHistory)
            }
        })
        items.add(
            TicketDetailsAdapter.TicketDetailsItem.TicketDetailsText(
                getString(R.string.your_description),
                ticket.body
            )
        )
        ticket.comments.forEach {
            if (it is Comment.TextComment) {
                // Text comments are split by author into support and user rows; a text comment
                // whose author is neither of these two gets no row.
                if (it.author == SupportSource.Tapsi)
                    items.add(TicketDetailsAdapter.TicketDetailsItem.TicketCommentSupport(it.text))
                else if (it.author == SupportSource.User)
                    // Stored user comments are already on the server, so they are wrapped as
                    // Loaded, unlike the pending ones below, which keep their own state.
                    items.add(TicketDetailsAdapter.TicketDetailsItem.TicketCommentUser(LoadState.Loaded(it.text)))
            }
            if (it is Comment.ImageComment) {
                items.add(TicketDetailsAdapter.TicketDetailsItem.TicketImageComment(ImageLoadState.Loaded(imageUrl = it.imageUrl)))
            }
        }

        items.addAll(newComments.map {
            TicketDetailsAdapter.TicketDetailsItem.TicketCommentUser(it.value)
        })

        items.addAll(newImageComments.map {
            TicketDetailsAdapter.TicketDetailsItem.TicketImageComment(it.value)
        })

        // The placeholder appears only when there are no stored or pending comments and no
        // warning; with a warning present the warning row is added instead.
        if (ticket.comments.isEmpty() && newComments.isEmpty() && newImageComments.isEmpty() && ticket.commentEnable.warning == null)
            items.add(
                TicketDetailsAdapter.TicketDetailsItem.TicketCommentEmpty(
                    getString(
                        TicketStatusResources.titleResource(ticket.status)
                    )
                )
            )
        ticket.commentEnable.warning?.let {
            items.add(TicketDetailsAdapter.TicketDetailsItem.TicketCommentWarning(message = it))
        }

        adapter.setItemsAndNotify(items)
        // Scrolls to the last row only when pending text comments exist; pending image comments
        // alone do not trigger the scroll.
        if (newComments.isNotEmpty()) {
            ticketDetailsList.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }
}
