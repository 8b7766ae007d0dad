/*
 * Feeds a RecyclerView with the rows of a ride guidance list: passenger cards, done and ongoing
 * steps, locations, separators and description cards. updateItems replaces the whole backing list.
 * getItemViewType maps each entry through viewTypeOf to a number, and createViewHolder inflates
 * the matching layout and holder for that number. onBindViewHolder then casts the entry back to
 * the type its holder expects and calls that holder's bind. Call, message and location taps are
 * not handled here but go to the constructor callbacks, which all holders of a kind share.
 */
package app.drive.guidance

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.FontWeight
import app.util.applyFont
import app.util.gone
import app.util.invisible
import app.util.setImageResourceCompat
import app.util.toPersianDigits
import app.util.visible
import app.util.visibleBy
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_rideguide_decrition.*
import kotlinx.android.synthetic.main.item_rideguide_done.*
import kotlinx.android.synthetic.main.item_rideguide_location.*
import kotlinx.android.synthetic.main.item_rideguide_ongoing.*
import kotlinx.android.synthetic.main.item_rideguide_passenger.*
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.RideGuidanceItem
import taxi.tap30.driver.core.entity.RideGuidanceItem.DescriptionCard
import taxi.tap30.driver.core.entity.RideGuidanceItem.DoneItem
import taxi.tap30.driver.core.entity.RideGuidanceItem.LocationItem
import taxi.tap30.driver.core.entity.RideGuidanceItem.OnGoingItem
import taxi.tap30.driver.core.entity.RideGuidanceItem.PassengerCard
import taxi.tap30.driver.core.entity.RideGuidanceItem.Separator
import taxi.tap30.driver.drive.R

/**
 * Holds themeColor and the three callbacks only to hand them to each holder it creates; the
 * adapter never invokes the callbacks itself.
 */
class RideGuideAdapter(
        val themeColor: String,
        private val onCallClicked: (String) -> Unit,
        private val onMessageClicked: (String) -> Unit,
        private val onLocationClicked: (Location) -> Unit
) : RecyclerView.Adapter<RideGuideAdapter.RideGuideViewHolder>() {
    /**
     * Sealed, so the when in onBindViewHolder can cover every holder without an else branch.
     * Implementing LayoutContainer with containerView set to itemView lets the synthetic view
     * properties used in each bind resolve against, and be cached for, this holder's own row.
     */
    sealed class RideGuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            LayoutContainer {
        override val containerView: View = itemView

        /**
         * Shares the passenger layout with NormalPassengerCardViewHolder but fills in a passenger
         * count and never shows a waiting time.
         */
        data class LinePassengerCardViewHolder(val view: View,
                                               val themeColor: String,
                                               val onCallClicked: (String) -> Unit,
                                               val onMessageClicked: (String) -> Unit) : RideGuideViewHolder(view) {


            fun bind(item: PassengerCard.Line) {
                // Listeners are set again on every bind because a recycled holder would otherwise
                // call back with the previous item's phone number.
                itemRideGuideCallButton.setOnClickListener {
                    onCallClicked.invoke(item.phoneNumber)
                }
                itemRideGuideCallButton.visible()
                itemRideGuideMessageButton.apply {
                    setOnClickListener {
                        onMessageClicked.invoke(item.phoneNumber)
                    }
                }
                itemrideguidepassengerTitleTextview.text = item.passengerName

                // The multiple-passenger icon appears only for two or more passengers, while the
                // count text is filled in even for one.
                itemrideguidepassengerLinemultiplepassengerImageview.visibleBy(
                        item.passengerCount > 1
                )
                itemrideguidepassengerNumberofpassengersTextview.text = itemView
                        .context
                        .getString(
                                R.string.guide_number_of_passengers,
                                item.passengerCount
                        )
                        .toPersianDigits()

                // Hidden on every bind, since this card has no waiting time to show.
                itemrideguidepassengerWaitingtimeTextview.gone()
                itemrideguidepassengerPaymenttitleTextview.text = when (item.paymentMethod) {
                    // A null paymentAmount becomes an empty string inside the template, so the
                    // cash line still renders, just without an amount.
                    PaymentMethod.CASH -> itemView.context
                            .getString(
                                    R.string.guide_cash_payment_method,
                                    "${item.paymentAmount ?: ""}"
                            )
                    PaymentMethod.CREDIT -> itemView.context.getString(R.string.guide_credit_payment_method)
                }


                // With no notes the view is hidden and its text becomes an empty string; two notes
                // appear on two separate lines.
                itemrideguidepassengerPaymentnotesTextview.visibleBy(
                        item.paymentNotes.isNotEmpty()
                )
                itemrideguidepassengerPaymentnotesTextview.text = item
                        .paymentNotes
                        .joinToString(prefix = "", postfix = "", transform = { it }, separator = "\n")
            }

        }

        /**
         * Uses the same layout as the line card but hides the passenger-count row and may show a
         * waiting time instead.
         */
        data class NormalPassengerCardViewHolder(val view: View,
                                                 val themeColor: String,
                                                 val onCallClicked: (String) -> Unit,
                                                 val onMessageClicked: (String) -> Unit) : RideGuideViewHolder(view) {


            fun bind(item: PassengerCard.Normal) {
                itemrideguidepassengerNumberofpassengersLinearlayout.gone()
                itemRideGuideCallButton.setOnClickListener {
                    onCallClicked.invoke(item.phoneNumber)
                }
                itemRideGuideCallButton.visible()
                itemRideGuideMessageButton.apply {
                    setOnClickListener {
                        onMessageClicked.invoke(item.phoneNumber)
                    }
                }
                itemrideguidepassengerTitleTextview.text = item.passengerName

                // The waiting-time view appears only for a positive value; for zero or less its
                // text is still set, to the template wrapping an empty string.
                itemrideguidepassengerWaitingtimeTextview.visibleBy(item.waitingTime > 0)
                // Splits waitingTime into whole hours and leftover minutes and keeps only the
                // non-zero parts. For 75 this gives 1 and 15, so both labels appear joined by the
                // separator; for 60 only the hour label is kept; for 15 only the minute label.
                val hours = item.waitingTime / 60
                val minutes = item.waitingTime % 60
                val text = mutableListOf<String>().apply {
                    if (hours > 0) add("%d ساعت".format(hours))
                    if (minutes > 0) add("%d دقیقه".format(minutes))
                }.joinToString(" و ")

                itemrideguidepassengerWaitingtimeTextview.text = itemView
                        .context
                        .getString(
                                R.string.waiting_time,
                                text.toPersianDigits()
                        )
                itemrideguidepassengerPaymenttitleTextview.text = when (item.paymentMethod) {
                    PaymentMethod.CASH -> itemView.context
                            .getString(
                                    R.string.guide_cash_payment_method,
                                    item.paymentAmount?.toString()?.toPersianDigits() ?: ""
                            )
                    PaymentMethod.CREDIT -> itemView.context.getString(R.string.guide_credit_payment_method)
                }

                itemrideguidepassengerPaymentnotesTextview.visibleBy(
                        item.paymentNotes.isNotEmpty()
                )
                itemrideguidepassengerPaymentnotesTextview.text = item
                        .paymentNotes
                        .joinToString(prefix = "", postfix = "", transform = { it }, separator = "\n")
            }

        }

        data class DoneCardViewHolder(
                val view: View,
                val themeColor: String) : RideGuideViewHolder(view) {
            /**
             * The title is always struck through, whatever cancelled is; only the icon tells a
             * cancelled step from a finished one.
             */
            fun bind(item: DoneItem, cancelled: Boolean) {
                // OR-ing the flag keeps any paint flags already set, and repeating it on a
                // recycled view changes nothing.
                rideguidedoneTitleTextview.paintFlags =
                        rideguidedoneTitleTextview.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)

                rideguidedoneTitleTextview.text = item.title
                rideguidedoneImageview.setImageResourceCompat(
                        if (cancelled) {
                            R.drawable.ic_close
                        } else R.drawable.ic_tick
                )
            }
        }

        data class OnGoingCardViewHolder(val view: View,
                                         val themeColor: String) : RideGuideViewHolder(view) {
            fun bind(item: OnGoingItem) {
                rideguideongoingTitleTextview.text = item.title
            }
        }

        data class SeparatorCard(val view: View,
                                 val themeColor: String) : RideGuideViewHolder(view) {
            /**
             * Shows or hides the whole row by showLine alone; the item itself is not read.
             */
            fun bind(item: Separator, showLine: Boolean) {
                if (showLine) {
                    itemView.visible()
                } else {
                    itemView.invisible()
                }
            }
        }

        data class LocationCardViewHolder(val view: View,
                                          val themeColor: String,
                                          val onLocationClicked: (Location) -> Unit) : RideGuideViewHolder(view) {
            fun bind(item: LocationItem) {
                // Button visibility and description visibility each follow their own null check,
                // so a location row may show either, both or neither.
                itemrideguidelocationGotolocationCircleImageview.visibleBy(item.location != null)
                itemrideguidelocationGotolocationCircleImageview.setOnClickListener {
                    // The button is hidden when the item has no location. The
                    // description below is the only other nullable field and is handled.
                    item.location?.let { onLocationClicked.invoke(it) }
                }
                itemrideguidelocationDecriptionTextview.visibleBy(item.description != null)
                itemrideguidelocationTitleTextview.text = item.title
                itemrideguidelocationDecriptionTextview.text = item.description
            }

        }

        data class DescriptionViewHolder(
                val view: View
        ) : RideGuideViewHolder(view), LayoutContainer {
            /**
             * Every bind first resets the collapsed state: two lines, the more_details label, icon
             * rotation 0, expand part hidden and no click listener. A recycled holder could
             * otherwise keep an expanded text or a toggle left over from its previous item.
             */
            fun bind(item: DescriptionCard) {
                rideGuideRequestDescriptionTitle.apply {
                    applyFont(FontWeight.BOLD)
                }
                rideGuideRequestDescriptionTitle.text = item.title

                val expandButton = rideGuideRequestDescriptionExpandButton

                val descriptionView = rideGuideRequestDescriptionText.apply {
                    text = item.text
                    maxLines = 2
                }
                expandButton.text = expandButton.context.getString(R.string.more_details)
                rideGuideRequestDescriptionExpandIcon.rotationX = 0f
                rideGuideRequestDescriptionExpandPart.gone()
                expandButton.setOnClickListener(null)

                // Line count is only known after layout, so the expand toggle is set up in a post.
                rideGuideRequestDescriptionText.post {
                    // Only when the laid-out text reports more than two lines is the expand part
                    // shown and the toggle wired; shorter text stays in the hidden state set by
                    // the reset above.
                    if (descriptionView.lineCount > 2) {
                        rideGuideRequestDescriptionExpandPart.visible()
                        expandButton.setOnClickListener {
                            rideGuideRequestDescriptionExpandIcon.run {
                                // maxLines is the toggle's only state: 2 means collapsed, anything
                                // else expanded. Expanding lifts the limit to Int.MAX_VALUE, swaps
                                // the label to less_details and flips the icon with rotationX 180;
                                // collapsing restores 2, more_details and 0.
                                if (descriptionView.maxLines == 2) {
                                    descriptionView.maxLines = Int.MAX_VALUE
                                    expandButton.text = context
                                            .getString(R.string.less_details)
                                    rotationX = 180f
                                } else {
                                    descriptionView.maxLines = 2
                                    expandButton.text = context
                                            .getString(R.string.more_details)
                                    rotationX = 0f
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each item subtype gets a fixed number from 1 to 7, and createViewHolder must build the
     * holder for the same number. With no else branch, this when compiles only while it names
     * every subtype, so a new item type must be added here and in createViewHolder.
     */
    fun viewTypeOf(item: RideGuidanceItem): Int = when (item) {
        is PassengerCard.Line -> 1
        is PassengerCard.Normal -> 2
        is DoneItem -> 3
        is OnGoingItem -> 4
        is LocationItem -> 5
        is Separator -> 6
        is DescriptionCard -> 7
    }

    /**
     * The adapter's own list of current rows; only updateItems changes it.
     */
    private val items: MutableList<RideGuidanceItem> = mutableListOf()

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = viewTypeOf(items[position])

    /**
     * Replaces all rows at once and redraws the whole list with no diffing, so every visible row
     * is rebound. Entries are copied into items, so later changes to newList are not seen until
     * the next call.
     */
    fun updateItems(newList: List<RideGuidanceItem>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Each cast holds only while getItemViewType and createViewHolder agree on the numbers; a
     * mismatch raises ClassCastException. Done and separator holders also receive isCancelled and
     * showLine as separate arguments.
     */
    override fun onBindViewHolder(holder: RideGuideViewHolder, position: Int) =
            when (holder) {
                is RideGuideViewHolder.LinePassengerCardViewHolder ->
                    holder.bind(items[position] as PassengerCard.Line)
                is RideGuideViewHolder.NormalPassengerCardViewHolder ->
                    holder.bind(items[position] as PassengerCard.Normal)
                is RideGuideViewHolder.DoneCardViewHolder ->
                    holder.bind((items[position] as DoneItem), (items[position] as DoneItem).isCancelled)
                is RideGuideViewHolder.OnGoingCardViewHolder ->
                    holder.bind(items[position] as OnGoingItem)
                is RideGuideViewHolder.LocationCardViewHolder ->
                    holder.bind(items[position] as LocationItem)
                is RideGuideViewHolder.SeparatorCard ->
                    holder.bind((items[position] as Separator), (items[position] as Separator).showLine)
                is RideGuideViewHolder.DescriptionViewHolder ->
                    holder.bind(items[position] as DescriptionCard)
            }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideGuideViewHolder {
        return createViewHolder(viewType, parent)
    }

    /**
     * Numbers 1 and 2 inflate the same passenger layout; any number outside 1 to 7 throws
     * IllegalArgumentException.
     */
    fun createViewHolder(
            viewType: Int,
            parent: ViewGroup
    ): RideGuideViewHolder = when (viewType) {
        1 -> RideGuideViewHolder.LinePassengerCardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_rideguide_passenger, parent, false),
                themeColor, onCallClicked, onMessageClicked
        )
        2 -> RideGuideViewHolder.NormalPassengerCardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_rideguide_passenger, parent, false),
                themeColor, onCallClicked, onMessageClicked
        )
        3 -> RideGuideViewHolder.DoneCardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_rideguide_done, parent, false),
                themeColor
        )
        4 -> RideGuideViewHolder.OnGoingCardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_rideguide_ongoing, parent, false),
                themeColor
        )
        5 -> RideGuideViewHolder.LocationCardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_rideguide_location, parent, false),
                themeColor, onLocationClicked
        )
        6 -> RideGuideViewHolder.SeparatorCard(
                LayoutInflater.from(parent.context).inflate(R.layout.item_rideguide_separator, parent, false),
                themeColor
        )
        7 -> RideGuideViewHolder.DescriptionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_rideguide_decrition, parent, false)
        )
        else -> throw IllegalArgumentException()

    }

}
