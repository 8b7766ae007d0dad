/*
 * Shows a bottom-sheet date picker with year, month and day wheels, keeps the chosen Jalali date
 * in one field, and returns it as an epoch-millisecond TimeEpoch through a fragment result. The
 * starting date comes from the navigation argument and replaces the field's current-time default
 * in onViewCreated, before any wheel is set up. Every wheel listener builds a new JalaliDate from
 * the changed part plus the other two stored parts, and each change goes through setSelectedDate
 * so the summary text stays current. The month is stored as its position in the month-name list,
 * and that same index feeds scrollTo and jalaliDaysInMonth.
 */
package taxi.tap30.driver.faq.ui.submit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.datetime.getJalaliMonthsNames
import app.datetime.toJalaliDayMonthYearExpression
import app.datetime.toLocalDateTime
import app.inner.BaseFragment
import app.util.NumberFormatter
import app.util.popBackStack
import app.wheelpicker.NumberWheelAdapter
import app.wheelpicker.StringWheelAdapter
import app.wheelpicker.ValueChangeListener
import app.ui.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import jalali.JalaliCalendar
import jalali.JalaliCalendar.JalaliDate
import jalali.JalaliConverter
import taxi.tap30.driver.core.entity.TimeEpoch
import taxi.tap30.driver.core.ui.widget.wheelPicker.WheelPicker
import taxi.tap30.driver.faq.R
import ticket.submit.FaqDatePickerScreenArgs

internal class FaqDatePickerScreen : BaseFragment(R.layout.dialog_date_picker_bottom_sheet,
        R.style.RoundedBottomSheetDialog) {
    private val args: FaqDatePickerScreenArgs by navArgs()

    private val selectedDate: JalaliDate
        get() = _selectedDate

    /**
     * Only a default; onViewCreated overwrites it with the date from the arguments.
     */
    private var _selectedDate: JalaliDate =
            JalaliConverter.toJalali(TimeEpoch.now().toLocalDateTime())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        val behavior = bottomSheetDialog.behavior
        // Stops the sheet from being hidden by dragging it down, so it closes only through
        // submitResult's popBackStack or the dialog's other dismiss paths.
        behavior.isHideable = false
        // args.date is read as epoch milliseconds and converted to Jalali, so the wheels open on
        // the caller's current value rather than today.
        setSelectedDate(JalaliConverter.toJalali(TimeEpoch(args.date)
                .toLocalDateTime()))
        setupPickers()

        requireView().findViewById<MaterialButton>(R.id.faqDatePickerSubmitSelectedDate)
                .setSafeOnClickListener {
                    submitResult()
                }
    }

    private fun setupPickers() {
        // Listeners are attached before the adapters are set and the wheels scrolled.
        setupListeners()
        setupYearPicker()
        setupMonthPicker()
        setupDayPicker()
    }

    private fun setupYearPicker() {
        val yearPicker = requireView().findViewById<WheelPicker>(R.id.faqDatePickerYear)
        // The selected year and the ten years before it
        val years = (selectedDate.year - 10..selectedDate.year).toList()
        // The year range is built from the starting year, so for 1402 the wheel holds the 11
        // values 1392 through 1402 and nothing later.
        yearPicker.setAdapter(NumberWheelAdapter(years))
        yearPicker.scrollToValue(selectedDate.year.toString())
    }

    private fun setupMonthPicker() {
        val monthPicker = requireView().findViewById<WheelPicker>(R.id.faqDatePickerMonth)
        val months = getJalaliMonthsNames(monthPicker.context)
        monthPicker.setAdapter(StringWheelAdapter(months))
        monthPicker.scrollTo(selectedDate.month)
    }


    private fun setupDayPicker() {
        val dayPicker = requireView().findViewById<WheelPicker>(R.id.faqDatePickerDay)
        // The day count comes from jalaliDaysInMonth at the stored month index, so the wheel is
        // rebuilt whenever the month changes.
        dayPicker.setAdapter(NumberWheelAdapter((1..JalaliCalendar.jalaliDaysInMonth[selectedDate.month]).toList()))
        dayPicker.scrollToValue(selectedDate.date.toString())
    }

    private fun setupListeners() {
        requireView().findViewById<WheelPicker>(R.id.faqDatePickerYear)
                .setOnValueChangedListener(
                        object : ValueChangeListener {
                            override fun onValueChange(
                                    picker: WheelPicker,
                                    oldValue: String,
                                    newValue: String
                            ) {
                                setSelectedDate(
                                        JalaliDate(
                                                NumberFormatter.toEnglishDigits(newValue)
                                                        .toInt(),
                                                selectedDate.month,
                                                selectedDate.date
                                        )
                                )
                            }

                        }
                )

        requireView().findViewById<WheelPicker>(R.id.faqDatePickerMonth)
                .setOnValueChangedListener(
                        object : ValueChangeListener {
                            override fun onValueChange(
                                    picker: WheelPicker,
                                    oldValue: String,
                                    newValue: String
                            ) {
                                // The month index is found by matching the shown name against the
                                // localized month list. The day is clamped to that month's length:
                                // a stored day of 31 moving to a month whose entry is 30 becomes
                                // 30.
                                setSelectedDate(
                                        JalaliDate(
                                                selectedDate.year,
                                                getJalaliMonthsNames(requireContext())
                                                        .indexOf(newValue),
                                                minOf(selectedDate.date, JalaliCalendar.jalaliDaysInMonth[getJalaliMonthsNames(requireContext()).indexOf(newValue)])
                                        )
                                )
                                // Rebuilds the day wheel for the new month's length and scrolls it
                                // to the clamped day.
                                setupDayPicker()
                            }
                        }
                )

        requireView().findViewById<WheelPicker>(R.id.faqDatePickerDay)
                .setOnValueChangedListener(
                        object : ValueChangeListener {
                            override fun onValueChange(
                                    picker: WheelPicker,
                                    oldValue: String,
                                    newValue: String
                            ) {
                                // Changes only the day; the range of day values offered already
                                // matches the stored month.
                                setSelectedDate(
                                        JalaliDate(
                                                selectedDate.year,
                                                selectedDate.month,
                                                NumberFormatter.toEnglishDigits(newValue)
                                                        .toInt()
                                        )
                                )
                            }
                        }
                )
    }

    /**
     * Every change to the date must go through here so the field and the summary text cannot
     * disagree.
     */
    private fun setSelectedDate(date: JalaliDate) {
        _selectedDate = date
        updateSelectedDateText()
    }

    private fun updateSelectedDateText() {
        requireView().findViewById<MaterialTextView>(R.id.faqDatePickerSelectedDateText).text =
                selectedDate.toJalaliDayMonthYearExpression(requireContext())
    }

    private fun submitResult() {
        val bundle = Bundle().apply {
            // Converts the Jalali parts back to epoch milliseconds through JalaliCalendar, so the
            // caller gets the same unit it passed in args.date.
            putSerializable("faqDatePickerResultDate",
                    TimeEpoch(JalaliCalendar(selectedDate.year, selectedDate.month, selectedDate.date).timeInMillis))
            // The field id is echoed back so the listener can tell which form field this date
            // belongs to.
            putString("faqDatePickerResultFieldId", args.fieldId)
        }
        // The listener must be registered under this same request key to receive the bundle; then
        // the picker closes itself.
        setFragmentResult("faqDatePickerRequestKey", bundle)
        popBackStack()
    }
}
