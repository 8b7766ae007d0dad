package jalali

import org.threeten.bp.LocalDateTime

object JalaliCalendar {
    /** Days in each Jalali month, Farvardin first (Esfand has one more in a leap year). */
    @JvmField
    val jalaliDaysInMonth = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)

    /** A Jalali date; [month] counts from 0 (Farvardin), [date] is the day of the month from 1. */
    data class JalaliDate(val year: Int, val month: Int, val date: Int)
}

object JalaliConverter {
    private val daysBeforeGregorianMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

    /** The Jalali date of the given Gregorian date, counting days from a fixed epoch with the 33-year cycles. */
    @JvmStatic
    fun toJalali(dateTime: LocalDateTime): JalaliCalendar.JalaliDate {
        val gy = dateTime.year
        val gm = dateTime.monthValue
        val gy2 = if (gm > 2) gy + 1 else gy
        var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
            dateTime.dayOfMonth + daysBeforeGregorianMonth[gm - 1]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        return if (days < 186) JalaliCalendar.JalaliDate(jy, days / 31, 1 + days % 31)
        else JalaliCalendar.JalaliDate(jy, 6 + (days - 186) / 30, 1 + (days - 186) % 30)
    }
}

fun LocalDateTime.toJalali(): JalaliCalendar.JalaliDate = JalaliConverter.toJalali(this)
