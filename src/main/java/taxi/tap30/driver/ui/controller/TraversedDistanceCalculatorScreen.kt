/*
 * Shows a distance-based revenue calculator: the driver types a distance and toggles a hybrid
 * switch, and the screen shows a total, a gas equivalent and a payment. Every value comes from the
 * shared TraversedDistanceViewModel. The text watcher and the switch both parse the input field
 * and pass the number to updateRevenue, which calls the view model's calculateUserGasRevenue and
 * writes three formatted results. A separate observer fills the title, description and distance
 * from the view model's loaded state. The views are ButterKnife-bound lateinit fields, so the code
 * that touches them checks whether they are initialized.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.navigation3.BaseFragment
import app.paging.Loaded
import app.scope2.ScopedComponent
import app.scope3.RevenueBuilder
import app.ui2.TraversedDistanceViewModel
import app.util.NumberFormatter
import butterknife.BindView
import app.subcomponent.RevenueComponent
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.driver.app.res.R

class TraversedDistanceCalculatorScreen : BaseFragment<RevenueComponent>(R.layout.controller_traversed_distance_calculator) {
    @BindView(R.id.imageview_traversed_distance_back)
    lateinit var imageview_traversed_distance_back: View

    @BindView(R.id.revenueTraversedDistanceDescription)
    lateinit var revenueTraversedDistanceDescription: TextView

    @BindView(R.id.revenueTraversedDistanceValue)
    lateinit var revenueTraversedDistanceValue: TextView

    @BindView(R.id.revenueTraversedDistanceInput)
    lateinit var revenueTraversedDistanceInput: EditText

    @BindView(R.id.revenueTraversedDistanceGasEqValue)
    lateinit var revenueTraversedDistanceGasEqValue: TextView

    @BindView(R.id.revenueTraversedDistancePaymentValue)
    lateinit var revenueTraversedDistancePaymentValue: TextView

    @BindView(R.id.revenueTraversedDistanceHybridSwitch)
    lateinit var revenueTraversedDistanceHybridSwitch: SwitchCompat

    @BindView(R.id.revenueTraversedDistanceTotalValue)
    lateinit var revenueTraversedDistanceTotalValue: TextView

    @BindView(R.id.revenueTraversedDistanceTitle)
    lateinit var revenueTraversedDistanceTitle: TextView

    @BindView(R.id.revenueTraversedDistanceScrollView)
    lateinit var revenueTraversedDistanceScrollView: ScrollView

    @BindView(R.id.revenueTraversedSamasTitle)
    lateinit var revenueTraversedSamasTitle: TextView

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity see the same state.
     */
    val viewModel by sharedViewModel<TraversedDistanceViewModel>()
    override fun getComponentBuilder(): ScopedComponent<RevenueComponent, *> =
        RevenueBuilder(context)

    override fun injectDependencies(component: RevenueComponent) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception thrown by hideKeyboard while the view is being torn down is swallowed, so
        // destruction always continues.
        runCatching {
            hideKeyboard()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calculate initial revenue immediately on load
        updateRevenue()

        imageview_traversed_distance_back.setOnClickListener {
            hideKeyboard()
            pressBackOnActivity()
        }
        viewModel.observe(viewLifecycleOwner) {
            // Only a Loaded state whose data is EnabledDistanceData produces values; any other
            // state leaves the three views showing their previous text.
            val traverseData = if(it.traverseState is Loaded) (it.traverseState.data as? TraversedDistanceViewModel.DistanceData.EnabledDistanceData) else null
            if (traverseData != null) {
                revenueTraversedDistanceTitle.text = traverseData.title
                revenueTraversedDistanceDescription.text = traverseData.description
                revenueTraversedDistanceValue.text =
                    NumberFormatter.toPersianDigits(
                        NumberFormatter.formatDecimal(
                            traverseData.distance,
                            2
                        )
                    )
            }
        }

        // The click handler covers taps on a field that already has focus, because those taps fire
        // no focus change.
        revenueTraversedDistanceInput.setOnClickListener {
            scrollToBottom()
        }
        revenueTraversedDistanceInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                scrollToBottom()
            }
        }

        revenueTraversedDistanceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val input = s?.toString()?.toDoubleOrNull() ?: 0.0
                updateRevenue(input)
            }
        })

        // The listener ignores the new checked value and re-parses the current input, so the same
        // distance is recalculated while updateRevenue reads isChecked itself.
        revenueTraversedDistanceHybridSwitch.setOnCheckedChangeListener { _, _ ->
            val currentInput = revenueTraversedDistanceInput.text.toString().toDoubleOrNull() ?: 0.0
            updateRevenue(currentInput)
        }

        revenueTraversedSamasTitle.setOnClickListener {
            val samasUrl = getString(R.string.samas_url)!!
            val webViewTitle = getString(R.string.samas_web_view_page_title)!!
            pushFragment(WebViewScreen.create(samasUrl, webViewTitle))
        }
    }

    fun scrollToBottom() {
        // The scroll runs 400 ms after posting, and the isInitialized check stops the delayed
        // callback from touching a scroll view that was never bound.
        revenueTraversedDistanceScrollView.postDelayed({
            if(::revenueTraversedDistanceScrollView.isInitialized) revenueTraversedDistanceScrollView.smoothScrollTo(0, revenueTraversedDistanceValue.bottom)
        }, 400)
    }

    fun updateRevenue(inputDistance: Double = 0.0) {
        // Returns silently when the views are not bound, so a call made before binding updates
        // nothing.
        if (!::revenueTraversedDistanceTotalValue.isInitialized) return

        // The view model decides the figures from the distance and the hybrid flag; this method
        // only formats the three results to two places and converts them to Persian digits.
        val result = viewModel.calculateUserGasRevenue(inputDistance, revenueTraversedDistanceHybridSwitch.isChecked)

        revenueTraversedDistanceTotalValue.text = NumberFormatter.toPersianDigits(NumberFormatter.formatDecimal(result.totalDistance, 2))
        revenueTraversedDistanceGasEqValue.text = NumberFormatter.toPersianDigits(NumberFormatter.formatDecimal(result.gasEquivalent, 2))
        revenueTraversedDistancePaymentValue.text = NumberFormatter.toPersianDigits(NumberFormatter.formatDecimal(result.totalIncome, 2))
    }
}
