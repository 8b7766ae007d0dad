/*
 * Shows referred users as RecyclerView rows, each painted by the user's status, with an optional
 * footer row while more users load. updateReferredUsers replaces the whole list, and
 * toggleLoadMore adds or removes one footer after the last user. getItemViewType marks only that
 * footer with loadMoreViewType, and onCreateViewHolder turns every other type into a user row.
 * onBindViewHolder hands each user row its user, the shared colors and the phone listener.
 * bindView sets text, colors, visibility and a progress-style bullet background from the user's
 * status, done, total and remainingDays. A tap on the call area sends the user's phone number to
 * the listener.
 */
package taxi.tap30.driver.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ui.holder.ItemViewHolder
import butterknife.BindView
import graphics.GradientDrawableFactory
import kotlin.math.min
import taxi.tap30.api.R
import taxi.tap30.driver.core.entity.ReferredUser
import taxi.tap30.driver.core.entity.ReferredUserStatus
import app.util.getDpToPixel
import app.util.NumberFormatter.toPersianDigits

class ReferredUsersAdapter(
    private val context: Context,
    var onViewClickListener: OnPhoneClickListener?
) : RecyclerView.Adapter<ReferredUsersAdapter.ViewHolder>() {

    /**
     * When true, one footer row follows the last user, so the footer always sits at index
     * referredUsers.size.
     */
    private var loadingMore = false
    /**
     * Every other row reports Int.MAX_VALUE, so onCreateViewHolder builds a user row for any type
     * other than 1.
     */
    private val loadMoreViewType = 1
    /**
     * Colors are resolved once from the context at construction and passed into every bindView
     * call for the bullet backgrounds.
     */
    private val darkerGreyColor =
        ContextCompat.getColor(this.context, R.color.darker_grey)
    private val lighterGreyColor =
        ContextCompat.getColor(this.context, R.color.lighter_grey)
    private val greenColor =
        ContextCompat.getColor(this.context, taxi.tap30.ui.R.color.green)
    private val accentColor =
        ContextCompat.getColor(this.context, R.color.colorAccent)
    private val defaultTextColor =
        darkerGreyColor

    /**
     * Example: 5 users while loading gives 6 items; with loading off it gives 5.
     */
    override fun getItemCount() = referredUsers.size + if (loadingMore) 1 else 0

    override fun getItemViewType(position: Int) = when {
        // Example: 5 users and loadingMore true give itemCount 6, so position 5 is the footer and
        // positions 0 to 4 are user rows.
        loadingMore -> when (position == itemCount - 1) {
            true -> loadMoreViewType
            else -> Int.MAX_VALUE
        }

        else -> Int.MAX_VALUE
    }

    /**
     * Synchronized on the adapter; a call with the current state notifies nothing, so repeated
     * calls cannot insert or remove the footer twice.
     */
    @Synchronized
    fun toggleLoadMore(loadMore: Boolean) {
        if (loadingMore != loadMore) {
            loadingMore = loadMore
            when (loadingMore) {
                // The footer's index is referredUsers.size, the slot just after the last user.
                true -> notifyItemInserted(referredUsers.size)
                else -> notifyItemRemoved(referredUsers.size)
            }
        }
    }

    /**
     * Holds the users shown; its contents are only changed by updateReferredUsers.
     */
    private val referredUsers = mutableListOf<ReferredUser>()

    /**
     * Replaces the contents and redraws every row; the footer state is left as it is.
     */
    fun updateReferredUsers(newList: List<ReferredUser>) {
        val oldItemSize = referredUsers.size
        referredUsers.clear()
        referredUsers.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The footer holder has nothing to bind; the sealed ViewHolder makes these two cases the
        // only ones.
        when (holder) {
            is ViewHolder.ReferredUsersViewHolder -> holder.bindView(
                referredUsers[position],
                darkerGreyColor,
                lighterGreyColor,
                greenColor,
                accentColor,
                defaultTextColor,
                onViewClickListener
            )
            is ViewHolder.LoadingMoreViewHolder -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when(viewType){
            loadMoreViewType -> ViewHolder.LoadingMoreViewHolder(LayoutInflater.from(parent.context).inflate(
                app.driver.main.res.R.layout.item_referral_loading_more,
                parent,
                false
            ))
            else -> ViewHolder.ReferredUsersViewHolder(LayoutInflater.from(parent.context).inflate(app.driver.main.res.R.layout.item_referred_users, parent, false), context)
        }
    }

    /**
     * Sealed so that onBindViewHolder can match each row kind.
     */
    sealed class ViewHolder(view: View) : ItemViewHolder(view) {

        /**
         * The lateinit view fields are filled by the binding class; reading one before that throws
         * UninitializedPropertyAccessException.
         */
        data class ReferredUsersViewHolder(val view: View, private val context: Context) : ViewHolder(view) {
            @BindView(app.driver.main.res.R.id.textview_referees_name)
            lateinit var nameTextView: TextView
            @BindView(app.driver.main.res.R.id.textview_referees_ridecount)
            lateinit var rideCountTextView: TextView
            @BindView(app.driver.main.res.R.id.textview_referees_ridecount_remaining)
            lateinit var textviewRefereesRidecountRemaining: TextView
            @BindView(app.driver.main.res.R.id.separator)
            lateinit var separator: TextView
            @BindView(app.driver.main.res.R.id.textview_referees_remainingdays)
            lateinit var remainingDaysTextView: TextView
            @BindView(app.driver.main.res.R.id.btn_referral_call)
            lateinit var btnReferralCall: TextView
            @BindView(app.driver.main.res.R.id.imageview_referees_call)
            lateinit var imageviewRefereesCall: ImageView
            @BindView(app.driver.main.res.R.id.btn_call_referral)
            lateinit var btnCallReferral: View
            @BindView(app.driver.main.res.R.id.referral_bullet_view)
            lateinit var referralBulletView: LinearLayout


            /**
             * A null user leaves the row untouched. Each status branch sets the name, count and
             * call views itself, because a recycled holder keeps whatever the previous user set.
             */
            fun bindView(
                user: ReferredUser?,
                darkerGreyColor: Int,
                lighterGreyColor: Int,
                greenColor: Int,
                accentColor: Int,
                defaultTextColor: Int,
                onPhoneClickListener: OnPhoneClickListener?
            ) {
                user?.let { item ->
                    val name = (item.firstName + " " + item.lastName)
                    // A null done shows the no-rides text; a done of 0 goes through formatNumber
                    // and shows the zero string.
                    val numOfRides = item.done?.let { context.resources.getString(R.string.rides_count, formatNumber(context, it)) }
                        ?: context.getString(R.string.referral_no_rides)
                    // total is shown as is; the code never subtracts done from it.
                    val remainingRides = item.total
                    rideCountTextView.text = numOfRides
                    // Any child views of the bullet are removed before its background is replaced.
                    referralBulletView.removeAllViews()
                    when (item.status) {
                        ReferredUserStatus.FINISHED -> {
                            ViewCompat.setBackground(
                                referralBulletView,
                                GradientDrawableFactory.createDoubleColoredDrawable(
                                    10, greenColor, greenColor,
                                    1f,
                                    getDpToPixel(2).toFloat()
                                )
                            )
                            rideCountTextView.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    taxi.tap30.ui.R.color.green
                                )
                            )
                            textviewRefereesRidecountRemaining.visibility = View.GONE
                            separator.setTextColor(ContextCompat.getColor(context, taxi.tap30.ui.R.color.green))
                            remainingDaysTextView.setTextColor(ContextCompat.getColor(context, taxi.tap30.ui.R.color.green))
                            remainingDaysTextView.visibility = View.VISIBLE
                            remainingDaysTextView.text = context.getString(R.string.referral_completed)
                            nameTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
                            btnReferralCall.setTextColor(ContextCompat.getColor(context, R.color.black))
                            imageviewRefereesCall.clearColorFilter()
                            btnReferralCall.visibility = View.GONE
                            imageviewRefereesCall.visibility = View.GONE
                            btnCallReferral.visibility = View.GONE

                        }
                        ReferredUserStatus.TODO -> {
                            // Example: done 3 and total 10 give 0.3f; a null done, a null total or
                            // a total of 0 gives 0f and skips the division.
                            val completionInPercentage: Float = if (item.done != null && item.total != null && item.total != 0) {
                                item.done?.toFloat()?.div(item.total ?: 0) ?: 0f
                            } else {
                                0.0f
                            }
                            if (item.done != null) {
                                item.done?.toInt()
                            }
                            ViewCompat.setBackground(
                                referralBulletView,
                                GradientDrawableFactory.createDoubleColoredDrawable(
                                    10, defaultTextColor, accentColor,
                                    completionInPercentage,
                                    getDpToPixel(2).toFloat()
                                )
                            )

                            rideCountTextView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                            // The remaining-rides line is hidden when total is null or not
                            // positive; the "-" fallback only fills the text of a hidden view.
                            textviewRefereesRidecountRemaining.visibility =
                                if ((remainingRides ?: 0) > 0) View.VISIBLE else View.GONE
                            val totalRides = remainingRides?.let { formatNumber(context, it) } ?: "-"
                            textviewRefereesRidecountRemaining.text =
                                context.getString(R.string.referees_ride_history_remaining, totalRides)


                            // The separator and remaining-days text appear only when remainingDays
                            // is set; the later block may still change the separator.
                            val shouldShowRemainingDays = item.remainingDays != null
                            separator.visibility = if (shouldShowRemainingDays) View.VISIBLE else View.GONE
                            remainingDaysTextView.visibility = if (shouldShowRemainingDays) View.VISIBLE else View.GONE
                            if (shouldShowRemainingDays) {
                                separator.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                                remainingDaysTextView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                                remainingDaysTextView.text =
                                    context.getString(
                                        R.string.referees_ride_history_remaining_days,
                                        formatNumber(context, item.remainingDays!!)
                                    )
                            }

                            nameTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
                            btnReferralCall.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                            imageviewRefereesCall.clearColorFilter()
                            btnReferralCall.visibility = View.VISIBLE
                            imageviewRefereesCall.visibility = View.VISIBLE
                            btnCallReferral.visibility = View.VISIBLE
                        }
                        ReferredUserStatus.EXPIRED -> {
                            // done is capped at 10 and divided by total, or by 10 when total is
                            // null. Example: done 12 and total 20 give 10/20 = 0.5; both null give
                            // 0/10 = 0.
                            val completionInPercentage = min(10, item.done ?: 0).toFloat() / (item.total ?: 10)
                            ViewCompat.setBackground(
                                referralBulletView,
                                GradientDrawableFactory.createDoubleColoredDrawable(
                                    10, lighterGreyColor, darkerGreyColor,
                                    completionInPercentage,
                                    getDpToPixel(2).toFloat()
                                )
                            )

                            rideCountTextView.setTextColor(ContextCompat.getColor(context, R.color.darker_grey))
                            textviewRefereesRidecountRemaining.visibility = View.VISIBLE
                            // A null total is shown as 10, the same default the ratio above uses.
                            textviewRefereesRidecountRemaining.text =
                                    context.getString(R.string.referees_ride_history_remaining, formatNumber(context, item.total ?: 10))
                            separator.setTextColor(ContextCompat.getColor(context, R.color.darker_grey))
                            remainingDaysTextView.setTextColor(ContextCompat.getColor(context, R.color.darker_grey))
                            remainingDaysTextView.visibility = View.VISIBLE
                            when {
                                // A remainingDays of 0 or null leaves the text empty here; the
                                // check below may replace it.
                                item.remainingDays != null && item.remainingDays != 0 -> remainingDaysTextView.text =
                                        context.getString(
                                            R.string.referees_ride_history_remaining_days,
                                            formatNumber(context, item.remainingDays!!)
                                        )
                                else -> remainingDaysTextView.text = ""
                            }
                            nameTextView.setTextColor(ContextCompat.getColor(context, R.color.darker_grey))
                            btnReferralCall.setTextColor(ContextCompat.getColor(context, R.color.darker_grey))
                            imageviewRefereesCall.setColorFilter(ContextCompat.getColor(context, R.color.darker_grey))
                            btnReferralCall.visibility = View.VISIBLE
                            imageviewRefereesCall.visibility = View.VISIBLE
                            btnCallReferral.visibility = View.VISIBLE
                        }
                    }

                    // Runs after any branch, so a remainingDays of 0 shows the expired text even
                    // for a FINISHED row, replacing its completed text.
                    if (item.remainingDays != null && item.remainingDays == 0) {
                        remainingDaysTextView.text = context.getText((R.string.referral_expired))
                    }

                    // The separator is only shown next to visible, non-empty remaining-days text
                    when {
                        // Placed after the expired text so that it counts: an EXPIRED row with
                        // null remainingDays has empty text and loses its separator, while one
                        // with 0 keeps it.
                        remainingDaysTextView.visibility == View.VISIBLE && remainingDaysTextView.text.isNotEmpty() -> separator.visibility =
                                View.VISIBLE
                        else -> separator.visibility = View.GONE
                    }

                    nameTextView.text = name

                    // The item and listener are captured each time the row is bound, so a recycled
                    // row calls back with its current user. A null listener makes the tap do
                    // nothing.
                    btnCallReferral.setOnClickListener {
                        onPhoneClickListener?.onClick(item.phoneNumber)
                    }

                }
            }

            /**
             * Zero shows the zero string resource; any other value, negatives included, is passed
             * as its decimal string through toPersianDigits.
             */
            fun formatNumber(context: Context, i: Int): String {
                return when (i) {
                    0 -> context.getString(R.string.zero)
                    else -> toPersianDigits(i.toString())
                }
            }
        }


        /**
         * The footer holds no data, so toString only names its view.
         */
        data class LoadingMoreViewHolder(val view: View) : ViewHolder(view) {
            override fun toString() = "LoadingMore(view=$view)"
        }
    }

    /**
     * Receives the phoneNumber of the user whose call area was tapped.
     */
    interface OnPhoneClickListener {
        fun onClick(phoneNumber: String)
    }
}
