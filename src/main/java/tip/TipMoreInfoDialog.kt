/*
 * Shows a fragment that displays tip information from a TipSummary passed as a Serializable in its
 * arguments. If the status is not tippable, a banned-driver section shows the status message. If
 * the status is tippable and today's earning is above zero, a section shows that amount formatted
 * with Persian digits and currency. In every case, the rules title is set and the rule strings are
 * listed in a RecyclerView through a MultiTypeAdapter built by createRuleAdapter.
 */
package tip

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.inner.BaseFragment
import core.ui.common.res.R as CoreR
import EQS.AdapterItemLayout
import EQS.MultiTypeAdapter
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.TipSummary
import app.util.NumberFormatter

class TipMoreInfoDialog : BaseFragment(CoreR.layout.tip_more_info_layout) {


    /**
     * Built on first access in onViewCreated, then reused by this fragment instance whenever its
     * view is created again.
     */
    val adapter by lazy { createRuleAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments!! throws if the fragment was not given arguments, as happens when it is not
        // created through show. The cast throws if something other than a TipSummary is stored
        // under keyTipData.
        val summary = arguments!!.getSerializable(keyTipData) as TipSummary

        // set data in views
        when {
            // Branches are tested in order. A tippable driver whose earning today is 0 or less
            // matches neither branch, so both sections and the divider keep whatever visibility
            // the layout gives them.
            !(summary.status.isTippable()) -> {
                // if driver status is not tippable, we set a banned message
                val bannedDriverContainer =
                    requireView().findViewById<ConstraintLayout>(R.id.tipMoreInfoBannedDriverInfoContainer)
                bannedDriverContainer.visibility = View.VISIBLE

                val divider = requireView().findViewById<View>(R.id.tipMoreInfoDivider)
                divider.visibility = View.VISIBLE

                val description = requireView().findViewById<AppCompatTextView>(R.id.tipMoreInfoBannedDriverDescription)
                description.text = summary.status.message
            }
            // Reached only for a tippable status. For example, a today amount of 12000 shows 12000
            // in Persian digits with the currency label, with the status message below it.
            summary.status.isTippable() && summary.earning.today.amount > 0 -> {
                // if driver status is tippable, we check his today earning
                val container = requireView().findViewById<ConstraintLayout>(R.id.tipMoreInfoTipContainer)
                container.visibility = View.VISIBLE

                val divider = requireView().findViewById<View>(R.id.tipMoreInfoDivider)
                divider.visibility = View.VISIBLE

                val amountText = requireView().findViewById<AppCompatTextView>(R.id.tipMoreInfoAmountText)
                amountText.text = String.format(
                    getString(CoreR.string.amount_with_currency),
                    NumberFormatter.toPersianDigits(summary.earning.today.amount, true)
                )

                val amountDescription =
                    requireView().findViewById<AppCompatTextView>(R.id.tipMoreInfoAmountDescription)
                amountDescription.text = summary.status.message
            }
        }

        // The rules title and list are filled for every status, including when neither branch
        // above matched.
        val rulesTitle = requireView().findViewById<AppCompatTextView>(R.id.tipMoreInfoRulesTitle)
        rulesTitle.text = summary.status.tipStatusInfo.title

        // The adapter is attached first, then filled with the rule strings, one row per rule.
        val rulesRecycler = requireView().findViewById<RecyclerView>(R.id.tipMoreInfoRuleList)
        rulesRecycler.adapter = adapter

        // set rules for items
        adapter.setItemsAndNotify(summary.status.tipStatusInfo.rules)

    }

    /**
     * Registers a single layout for String items; its handler binds each rule string to
     * tipRuleText in a tip_rule_item row.
     */
    fun createRuleAdapter() = MultiTypeAdapter<String>(

    ).apply {
        addLayout(AdapterItemLayout(
            clazz = String::class,
            layout = CoreR.layout.tip_rule_item,
            handler = { view, text, _ ->
                view.findViewById<AppCompatTextView>(R.id.tipRuleText).text = text
            }
        ))


    }

    companion object {

        const val keyTipData = "TipData"

        /**
         * The summary is stored under keyTipData, the same key that onViewCreated reads back, and
         * the arguments are set before show.
         */
        fun show(supportFragmentManager: FragmentManager, tipSummary: TipSummary) {
            val dialog = TipMoreInfoDialog()
            val bundle = Bundle()
            bundle.putSerializable(keyTipData, tipSummary)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "tipMoreInfo")
        }
    }
}
