package jalali

import java.util.GregorianCalendar

/**
 * A calendar set to the start of a day given in the Jalali (Persian solar) calendar. Months are
 * zero-based, as in [java.util.Calendar]: 0 is Farvardin.
 */
class JalaliCalendar(year: Int, month: Int, date: Int) : GregorianCalendar() {

    init {
        val (gy, gm, gd) = JalaliConverter.toGregorian(year, month + 1, date)
        clear()
        set(gy, gm - 1, gd)
    }

    /** A Jalali day; [month] is zero-based. */
    data class JalaliDate(val year: Int, val month: Int, val date: Int)

    companion object {
        /** Days in each Jalali month of a common year, by zero-based month. */
        val jalaliDaysInMonth = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)
    }
}
