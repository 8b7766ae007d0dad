package jalali

import org.threeten.bp.LocalDateTime
import jalali.JalaliCalendar.JalaliDate

/** Converts days between the Gregorian and the Jalali calendars (month numbers 1-12 here). */
object JalaliConverter {

    private val gregorianDaysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

    fun toJalali(dateTime: LocalDateTime): JalaliDate {
        val gy = dateTime.year
        val gm = dateTime.monthValue
        val gy2 = if (gm > 2) gy + 1 else gy
        var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
                dateTime.dayOfMonth + gregorianDaysBeforeMonth[gm - 1]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        return if (days < 186) JalaliDate(jy, days / 31, 1 + days % 31)
        else JalaliDate(jy, 6 + (days - 186) / 30, 1 + (days - 186) % 30)
    }

    /** The Gregorian year, month (1-12) and day of a Jalali day whose month is 1-12. */
    fun toGregorian(jy: Int, jm: Int, jd: Int): Triple<Int, Int, Int> {
        val y = jy + 1595
        var days = -355668 + 365 * y + (y / 33) * 8 + ((y % 33) + 3) / 4 + jd +
                if (jm < 7) (jm - 1) * 31 else (jm - 7) * 30 + 186
        var gy = 400 * (days / 146097)
        days %= 146097
        if (days > 36524) {
            days--
            gy += 100 * (days / 36524)
            days %= 36524
            if (days >= 365) days++
        }
        gy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            gy += (days - 1) / 365
            days = (days - 1) % 365
        }
        var gd = days + 1
        val leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0
        val monthDays = intArrayOf(31, if (leap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        var gm = 0
        while (gm < 12 && gd > monthDays[gm]) {
            gd -= monthDays[gm]
            gm++
        }
        return Triple(gy, gm + 1, gd)
    }
}

fun LocalDateTime.toJalali(): JalaliDate = JalaliConverter.toJalali(this)
