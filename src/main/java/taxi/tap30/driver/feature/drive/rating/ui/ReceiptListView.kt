/*
 * Shows a list of drive receipts and an income total inside a panel that slides the list in and
 * out by animating the top margin of the expandable content by the list's measured height. init
 * inflates the layout and looks up its views. It then posts an instant animation that starts the
 * panel hidden, wires the controller click to toggle the panel, and creates the adapter. The
 * expanded flag picks which of collapse() and expand() runs on each click and is flipped
 * afterwards. Callers register listeners, push data through showIncome and showReceipts, and call
 * dispose to drop the click handler.
 */
package taxi.tap30.driver.feature.drive.rating.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.drive.receipt.ReceiptAdapter
import app.util.setUpAsLinear
import app.util.toPersianDigits
import taxi.tap30.driver.core.entity.DriveReceipt
import taxi.tap30.driver.drive.rating.R

class ReceiptListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    val recyclerView: RecyclerView
    private val controllerLayout: ViewGroup
    private val expandableContent: LinearLayout
    val moreDetailsImageView: ImageView
    private val moreDetailsTextView: TextView
    private val incomeTextView: TextView
    private var expandListener: (() -> Unit)? = null
    private var collapseListener: (() -> Unit)? = null
    private var adapter: ReceiptAdapter? = null
    /**
     * Starts false and is flipped after each click; while it is false, a click runs collapse(),
     * which reveals the list.
     */
    private var expanded = false

    init {
        inflate(context, R.layout.view_receiptlist, this)
        recyclerView = findViewById(R.id.recyclerview_recieptlist)
        controllerLayout = findViewById(R.id.layout_receiptlist_controller)
        expandableContent = findViewById(R.id.layout_receipt_expandablecontent)
        moreDetailsImageView = findViewById(R.id.imageview_receiptlist_moredetails)
        moreDetailsTextView = findViewById(R.id.textview_receiptlist_moredetails)
        incomeTextView = findViewById(R.id.textview_receiptlist_income)

        // Start hidden once the list has been measured
        recyclerView.post {
            // A duration of 0 jumps straight to progress 1, so topMargin becomes
            // -recyclerView.height and the content moves up by the full list height. Posting waits
            // until the list has been laid out, since before layout its height is 0 and nothing
            // would move.
            ValueAnimator.ofFloat(0F, 1F).setDuration(0).apply {
                addUpdateListener {
                    val progress = it.animatedValue as Float
                    with(expandableContent.layoutParams as ViewGroup.MarginLayoutParams) {
                        topMargin = (-recyclerView.height * progress).toInt()
                        // Reassigning the params makes the view request a new layout; changing
                        // topMargin on the existing object alone does not.
                        expandableContent.layoutParams = this
                    }
                }
                interpolator = DecelerateInterpolator()
                start()
            }
            moreDetailsImageView.animate().rotation(-180F).setDuration(0).start()
            moreDetailsTextView.text = context.getString(R.string.more_details)
            recyclerView.isNestedScrollingEnabled = false
            // Fired once at start so the listener sees the initial hidden state.
            collapseListener?.invoke()
        }

        controllerLayout.setOnClickListener {
            // While expanded is false, collapse() runs and reveals the list; while it is true,
            // expand() hides it. The flag is flipped only after the chosen method has started its
            // animation.
            if (expanded) {
                expand()
            } else {
                collapse()
            }
            expanded = !expanded
        }
        setUpRecyclerView()
    }

    private fun collapse() {
        ValueAnimator.ofFloat(0F, 1F).setDuration(500).apply {
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val progress = it.animatedValue as Float
                with(expandableContent.layoutParams as ViewGroup.MarginLayoutParams) {
                    // The margin goes from -height back to 0 over 500 ms; with a 400 px list at
                    // progress 0.25 it is -400 × 0.75 = -300 px.
                    topMargin = (-recyclerView.height * (1 - progress)).toInt()
                    expandableContent.layoutParams = this
                }
            }
            start()
        }
        moreDetailsTextView.text = context.getString(R.string.less_details)
        moreDetailsImageView.animate().rotation(0F).setDuration(300).start()
        // Fires the expand listener, matching the revealed state this animation ends in.
        expandListener?.invoke()
    }

    private fun expand() {
        ValueAnimator.ofFloat(0F, 1F).setDuration(500).apply {
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val progress = it.animatedValue as Float
                with(expandableContent.layoutParams as ViewGroup.MarginLayoutParams) {
                    // The margin goes from 0 down to -height, the same end state as the start-up
                    // animation in init.
                    topMargin = (-recyclerView.height * progress).toInt()
                    expandableContent.layoutParams = this
                }
            }
            start()
        }
        moreDetailsTextView.text = context.getString(R.string.more_details)
        moreDetailsImageView.animate().rotation(-180F).setDuration(300).start()
        collapseListener?.invoke()
    }

    /**
     * Runs from init; calling it again installs a fresh ReceiptAdapter, so receipts passed earlier
     * are not shown until showReceipts is called again.
     */
    fun setUpRecyclerView() {
        ReceiptAdapter().let {
            adapter = it
            recyclerView.setUpAsLinear(adapter = it)
            recyclerView.adapter = it
        }
    }
    /**
     * Only clears the click handler; the expand and collapse listeners stay set.
     */
    fun dispose() {
        controllerLayout.setOnClickListener(null)
    }

    fun setCollapseListener(collapse: () -> Unit) {
        collapseListener = collapse
    }

    fun setExpandListener(expanded: () -> Unit) {
        expandListener = expanded
    }

    fun showIncome(income: Int) {
        incomeTextView.text = context.getString(R.string.toman, income.toPersianDigits(true))
    }

    fun showReceipts(receipts: List<DriveReceipt>) {
        // adapter is set in init, so this reaches the ReceiptAdapter created there or by a later
        // setUpRecyclerView call.
        adapter?.updateAdapter(receipts)
    }
}
