/*
 * A list of rules and conditions. init inflates view_rules_and_conditions, binds the RecyclerView
 * and gives it a RulesAdapter with a vertical LinearLayoutManager. setRules then passes the
 * messages to that adapter.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.inflate

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import driver.app.main.res.R

import taxi.tap30.driver.core.entity.DriverMessage
import taxi.tap30.driver.ui.adapter.RulesAdapter

class RulesAndConditionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    @BindView(R.id.recyclerview_messages)
    lateinit var messages: RecyclerView

    var adapter: RulesAdapter? = null

    lateinit var unbinder: Unbinder

    init {
        inflate(this, R.layout.view_rules_and_conditions, true)
        unbinder = ButterKnife.bind(this)
        adapter = RulesAdapter(context)
        messages.layoutManager = LinearLayoutManager(context)
        messages.adapter = adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach binds again and stores the new Unbinder, which onDetachedFromWindow
        // releases.
        unbinder = ButterKnife.bind(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Bindings are released on detach and restored on the next attach.
        unbinder.unbind()
    }

    /**
     * The update is skipped when adapter has been reassigned to null.
     */
    fun setRules(termsAndConditions: List<DriverMessage>) {
        adapter?.setItems(termsAndConditions)
    }

}
