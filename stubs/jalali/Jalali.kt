// Stand-in for the Jalali (Persian solar) calendar library, which no registry here serves: converts
// between Gregorian and Jalali dates with the published 33-year-cycle break table arithmetic.
package jalali

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/** The start of a Jalali day (month zero-based) as a moment. */
class JalaliCalendar(year: Int, month: Int, date: Int) {
    val timeInMillis: Long = JalaliConverter.toGregorian(year, month, date)
        .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** A Jalali date; month is zero-based, so 0 is Farvardin. */
    data class JalaliDate(val year: Int, val month: Int, val date: Int)

    companion object {
        /** Days of each month by zero-based month; Esfand has 30 in leap years. */
        @JvmField
        val jalaliDaysInMonth = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)
    }
}

object JalaliConverter {
    private val breaks = intArrayOf(
        -61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178
    )

    @JvmStatic
    fun toJalali(dateTime: LocalDateTime): JalaliCalendar.JalaliDate {
        val gy = dateTime.year
        val dayNumber = dayNumber(gy, dateTime.monthValue, dateTime.dayOfMonth)
        var jy = gy - 621
        val (leap, march) = yearStart(jy)
        var k = dayNumber - dayNumber(gy, 3, march)
        if (k >= 0) {
            if (k <= 185) return JalaliCalendar.JalaliDate(jy, k / 31, k % 31 + 1)
            k -= 186
        } else {
            jy -= 1
            k += 179
            if (leap == 1) k += 1
        }
        return JalaliCalendar.JalaliDate(jy, 6 + k / 30, k % 30 + 1)
    }

    fun toGregorian(year: Int, month: Int, date: Int): LocalDate {
        val days = if (month < 6) month * 31 else 186 + (month - 6) * 30
        return LocalDate.of(year + 621, 3, yearStart(year).second).plusDays((days + date - 1).toLong())
    }

    /** Days from a fixed origin to the Gregorian date. */
    private fun dayNumber(gy: Int, gm: Int, gd: Int): Int {
        val d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752
    }

    /** Whether the Jalali year before jy was leap (1) and the March day on which jy starts. */
    private fun yearStart(jy: Int): Pair<Int, Int> {
        val gy = jy + 621
        var leapJ = -14
        var jp = breaks[0]
        var jump = 0
        for (i in 1 until breaks.size) {
            val jm = breaks[i]
            jump = jm - jp
            if (jy < jm) break
            leapJ += jump / 33 * 8 + jump % 33 / 4
            jp = jm
        }
        var n = jy - jp
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4
        if (jump % 33 == 4 && jump - n == 4) leapJ += 1
        val leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150
        val march = 20 + leapJ - leapG
        if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33
        var leap = ((n + 1) % 33 - 1) % 4
        if (leap == -1) leap = 4
        return leap to march
    }
}

fun LocalDateTime.toJalali(): JalaliCalendar.JalaliDate = JalaliConverter.toJalali(this)
