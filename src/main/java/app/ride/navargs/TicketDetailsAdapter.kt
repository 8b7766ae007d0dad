/*
 * Renders ticket detail entries in one list: the init block registers each subclass of
 * TicketDetailsItem with its own layout and a handler that binds that item's fields into the
 * inflated view. Title, labelled text, support message and warning entries only set text. The ride
 * entry is handed to the injected TicketRideCardDecorator, and image entries are loaded through
 * Glide. User comments and image comments carry a load state that sets their colors, overlays and
 * retry controls, and only their failed states get click listeners, which pass the failed state
 * back through the constructor callbacks.
 */
package app.ride.navargs

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import EQS.AdapterItemLayout
import EQS.MultiTypeAdapter
import app.faq.ImageLoadState
import app.faq.LoadState
import app.util.getColorCompat
import app.util.getColorFromTheme
import app.util.visibleBy
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import driver.rideHistory.ui.TicketRideCardDecorator
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.faq.R

/**
 * The two callbacks receive the exact Failed instance bound to the row, so the caller can tell
 * which comment or image to resend; the adapter itself never retries anything.
 */
class TicketDetailsAdapter(
    private val ticketRideCardDecorator: TicketRideCardDecorator,
    private val onResendCommentClicked: (LoadState.Failed) -> Unit,
    private val onResendImageClicked:(ImageLoadState.Failed) -> Unit
) : MultiTypeAdapter<TicketDetailsAdapter.TicketDetailsItem>() {

    /**
     * Each addLayout call pairs one item class with one layout resource, and its handler receives
     * the inflated view and the item already typed to that class; the third handler argument is
     * never used here.
     */
    init {
        addLayout(
            AdapterItemLayout(
                clazz = TicketDetailsItem.TicketDetailsTitle::class,
                layout = R.layout.item_ticket_details_title,
                handler = { view, item, _ ->
                    view.findViewById<MaterialTextView>(R.id.ticketDetailsItemTitle).text =
                        item.title
                }
            )
        )
        // The whole line comes from one formatted string resource filled with title and text, and
        // then only its start is greyed with the theme's colorTextDisabled.
        addLayout(
            AdapterItemLayout(
                clazz = TicketDetailsItem.TicketDetailsText::class,
                layout = R.layout.item_ticket_details_text,
                handler = { view, item, _ ->
                    val spannable =
                        SpannableString(
                            view.resources.getString(
                                R.string.ticket_details_text_field_title,
                                item.title,
                                item.text
                            )
                        )
                    spannable.setSpan(
                        ForegroundColorSpan(view.context.getColorFromTheme(R.attr.colorTextDisabled)),
                        0,
                        item.title.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    view.findViewById<MaterialTextView>(R.id.ticketDetailsItemText).text = spannable
                }
            )
        )
        // All ride card binding lives in the decorator, so this row's look changes there, not in
        // this adapter.
        addLayout(
            AdapterItemLayout(
                clazz = TicketDetailsItem.TicketDetailsRide::class,
                layout = R.layout.item_ticket_details_ride,
                handler = { view, item, _ ->
                    ticketRideCardDecorator.decorate(view, item.ride)
                }
            )
        )
        // Glide loads the URL straight into the row's ImageView with no placeholder or error image
        // set here.
        addLayout(
            AdapterItemLayout(
                clazz = TicketDetailsItem.TicketDetailsImage::class,
                layout = R.layout.item_ticket_details_image,
                handler = { view, item, _ ->
                    Glide.with(view.context)
                        .load(item.imageUrl)
                        .into(view.findViewById<ImageView>(R.id.ticketDetailsImage))
                }
            )
        )
        // The status is inserted into the support_answer string, and the part from spanIndex to
        // the end gets the theme's primary text color.
        addLayout(
            AdapterItemLayout(
                clazz = TicketDetailsItem.TicketCommentEmpty::class,
                layout = R.layout.item_ticket_comment_empty,
                handler = { view, item, _ ->
                    val bottomText =
                        view.context.getString(R.string.support_answer, item.status)

                    val spannable =
                        SpannableString(bottomText)

                    // The highlighted part starts after the fixed prefix of support_answer
                    val spanIndex = 14

                    spannable.setSpan(
                        ForegroundColorSpan(view.context.getColorFromTheme(android.R.attr.textColorPrimary)),
                        spanIndex,
                        bottomText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannable.run {
                        // setSpan needs spanIndex to be no greater than bottomText.length, so the
                        // formatted support_answer text must be at least 14 characters long for
                        // this row to bind.
                        setSpan(
                            RelativeSizeSpan(1f),
                            spanIndex,
                            bottomText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    view.findViewById<MaterialTextView>(R.id.ticketCommentItemEmptyTitle).text =
                        spannable

                }
            )
        )
        // Shows a support reply as plain text in the message view, with no spans or click
        // handling.
        addLayout(
            AdapterItemLayout(
                clazz = TicketDetailsItem.TicketCommentSupport::class,
                layout = R.layout.item_ticket_comment_tapsi,
                handler = { view, item, _ ->
                    view.findViewById<MaterialTextView>(R.id.ticketCommentItemTapsiMessage).text =
                        item.message
                }
            )
        )

        // The message text is shown in every state, whether loaded, loading or failed, so a
        // pending or failed comment still shows what the user typed.
        addLayout(
            AdapterItemLayout(
                clazz = TicketDetailsItem.TicketCommentUser::class,
                layout = R.layout.item_ticket_comment_user,
                handler = { view, item, _ ->
                    view.findViewById<MaterialTextView>(R.id.ticketCommentItemUserMessage).text =
                        item.loadableComment.message

                    view.findViewById<MaterialCardView>(R.id.ticketCommentItemUserCard)
                        .setCardBackgroundColor(
                            view.context.getColorCompat(
                                when (item.loadableComment) {
                                    is LoadState.Loaded -> R.color.colorTicketUserCommentCard
                                    is LoadState.Loading -> R.color.colorTicketUserCommentCard50
                                    is LoadState.Failed -> R.color.colorTicketUserCommentCard50
                                }
                            )
                        )

                    view.findViewById<Group>(R.id.ticketCommentItemUserFailed)
                        .visibleBy(item.loadableComment is LoadState.Failed)

                    view.findViewById<MaterialCardView>(R.id.ticketCommentItemUserCard)
                        .isClickable = item.loadableComment is LoadState.Failed

                   if (item.loadableComment is LoadState.Failed) {
                       // Both the retry button and the whole card resend, and the card's
                       // isClickable was set to true just above only in this failed case.
                       view.findViewById<MaterialButton>(R.id.ticketCommentItemUserRetry)
                           .setOnClickListener {
                               onResendCommentClicked(item.loadableComment)
                           }

                       view.findViewById<MaterialCardView>(R.id.ticketCommentItemUserCard)
                           .setOnClickListener {
                               onResendCommentClicked(item.loadableComment)
                           }
                   }


                }
            )
        )
        addLayout(
            AdapterItemLayout(
                clazz = TicketDetailsItem.TicketCommentWarning::class,
                layout = R.layout.item_ticket_comment_warning,
                handler = { view, item, _ ->
                    view.findViewById<MaterialTextView>(R.id.ticketCommentItemWarning).text =
                        item.message
                }
            )
        )

        // Image comments show a local or remote picture whose overlay and retry controls follow
        // the ImageLoadState.
        addLayout(
            AdapterItemLayout(
                clazz = TicketDetailsItem.TicketImageComment::class,
                layout = R.layout.item_ticket_comment_image,
                handler = { view, item, _ ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // clipToOutline exists only from API 21 (Lollipop), so on older devices
                        // the image is drawn without being clipped to the view's outline.
                        view.findViewById<AppCompatImageView>(R.id.imageCommentItemImage).clipToOutline =
                            true
                    }

                    val requestManager = Glide.with(view.context)

                    val imageUrl = when (val imageComment = item.imageComment) {
                        is ImageLoadState.Loading -> imageComment.uri
                        is ImageLoadState.Loaded -> imageComment.imageUrl
                        is ImageLoadState.Failed -> imageComment.uri
                    }

                    requestManager
                        .load(imageUrl)
                        .into(view.findViewById<AppCompatImageView>(R.id.imageCommentItemImage))

                    view.findViewById<View>(R.id.imageCommentForeground).visibility =
                        if (item.imageComment is ImageLoadState.Loaded) View.GONE else View.VISIBLE

                    view.findViewById<Group>(R.id.imageCommentItemFailed).visibility =
                        if (item.imageComment is ImageLoadState.Failed) View.VISIBLE else View.GONE

                    if (item.imageComment is ImageLoadState.Failed){
                        // Retry is offered on both the button and the image itself, each passing
                        // the same Failed state to onResendImageClicked.
                        view.findViewById<MaterialButton>(R.id.imageCommentItemRetry)
                            .setOnClickListener {
                                onResendImageClicked(item.imageComment)
                            }

                        view.findViewById<ImageView>(R.id.imageCommentItemRetryOnImage)
                            .setOnClickListener {
                                onResendImageClicked(item.imageComment)
                            }
                    }
                }
            )
        )

    }

    /**
     * Each subclass here must have a matching addLayout registration in init for the adapter to
     * bind it.
     */
    sealed class TicketDetailsItem {
        data class TicketDetailsTitle(val title: String) : TicketDetailsItem()
        data class TicketDetailsText(val title: String, val text: String) :
            TicketDetailsItem()

        data class TicketDetailsRide(val ride: RideHistory) : TicketDetailsItem()
        data class TicketDetailsImage(val imageUrl: String) : TicketDetailsItem()

        data class TicketCommentEmpty(val status: String) : TicketDetailsItem()
        data class TicketCommentSupport(val message: String) :
            TicketDetailsItem()

        /**
         * Wraps the user's comment in a LoadState so one row can show it while sending, after it
         * is sent, or after sending fails.
         */
        data class TicketCommentUser(val loadableComment: LoadState) :
            TicketDetailsItem()

        /**
         * Holds an ImageLoadState rather than a URL, since the shown address and controls depend
         * on whether the upload is loading, loaded or failed.
         */
        data class TicketImageComment(val imageComment: ImageLoadState) : TicketDetailsItem()
        data class TicketCommentWarning(val message: String) : TicketDetailsItem()

    }
}
