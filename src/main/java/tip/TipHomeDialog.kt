/*
 * Shows a fragment that displays a tip amount, formatted with Persian digits and a currency label,
 * together with a message and a button that calls dismiss(). The companion show() puts the amount
 * and message into the arguments bundle, and onViewCreated reads them back under the same two
 * keys.
 */
package tip

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import app.inner.BaseFragment
import core.ui.common.res.R as CoreR
import taxi.tap30.driver.R
import app.util.NumberFormatter

class TipHomeDialog : BaseFragment(CoreR.layout.tip_home_layout) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The amount is read as a Long from the arguments, defaulting to 0 if the key is absent.
        // It is converted to Persian digits and inserted into the amount_with_currency format
        // string.
        requireView().findViewById<AppCompatTextView>(R.id.tipHomeAmountText).text = String.format(
            getString(CoreR.string.amount_with_currency),
            NumberFormatter.toPersianDigits(requireArguments().getLong(tipAmount), true)
        )
        // The message is stored under keyTipAmount and the amount under tipAmount, so the two
        // constants must stay distinct or one value would overwrite the other.
        requireView().findViewById<AppCompatTextView>(R.id.tipHomeDescription).text =
            requireArguments().getString(keyTipAmount)

        requireView().findViewById<Button>(R.id.tipHomeDismiss).setOnClickListener { dismiss() }
    }

    companion object {

        private const val keyTipAmount = "keyTipAmount"
        private const val tipAmount = "tipAmount"
        /**
         * Arguments are attached before show so that requireArguments in onViewCreated finds them;
         * if the dialog were created without them, requireArguments would throw.
         */
        fun show(supportFragmentManager: FragmentManager, amount: Long, message: String) {
            val dialog = TipHomeDialog()
            val bundle = Bundle()
            bundle.putLong(tipAmount, amount)
            bundle.putString(keyTipAmount, message)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "homeTip")
        }
    }

}
