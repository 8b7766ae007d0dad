package jalali

import java.util.GregorianCalendar

/**
 * A calendar set to a Jalali (Persian solar) date; months count from 0 (Farvardin). The fields it
 * exposes stay Gregorian, so timeInMillis is the instant that date starts.
 */
class JalaliCalendar(year: Int, month: Int, date: Int) : GregorianCalendar() {

    data class JalaliDate(val year: Int, val month: Int, val date: Int)

    init {
        val (gy, gm, gd) = JalaliConverter.toGregorian(year, month + 1, date)
        clear()
        set(gy, gm - 1, gd)
    }

    companion object {
        @JvmField
        val jalaliDaysInMonth = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)
    }
}
