package jalali

import jalali.JalaliCalendar.JalaliDate
import org.threeten.bp.LocalDateTime

/** Converts between Gregorian and Jalali dates by the usual day-count arithmetic. */
object JalaliConverter {

    private val gregorianDaysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

    @JvmStatic
    fun toJalali(dateTime: LocalDateTime): JalaliDate {
        val (jy, jm, jd) = toJalali(dateTime.year, dateTime.monthValue, dateTime.dayOfMonth)
        return JalaliDate(jy, jm - 1, jd)
    }

    /** Gregorian year, month (1-12) and day to Jalali year, month (1-12) and day. */
    fun toJalali(gregorianYear: Int, gregorianMonth: Int, gregorianDay: Int): Triple<Int, Int, Int> {
        var jy = if (gregorianYear > 1600) 979 else 0
        val gy = gregorianYear - if (gregorianYear > 1600) 1600 else 621
        val gy2 = if (gregorianMonth > 2) gy + 1 else gy
        var days = 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 - 80 +
            gregorianDay + gregorianDaysBeforeMonth[gregorianMonth - 1]
        jy += 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        val jm = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
        val jd = 1 + if (days < 186) days % 31 else (days - 186) % 30
        return Triple(jy, jm, jd)
    }

    /** Jalali year, month (1-12) and day to Gregorian year, month (1-12) and day. */
    fun toGregorian(jalaliYear: Int, jalaliMonth: Int, jalaliDay: Int): Triple<Int, Int, Int> {
        var gy = if (jalaliYear > 979) 1600 else 621
        val jy = jalaliYear - if (jalaliYear > 979) 979 else 0
        var days = 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + 78 + jalaliDay +
            if (jalaliMonth < 7) (jalaliMonth - 1) * 31 else (jalaliMonth - 7) * 30 + 186
        gy += 400 * (days / 146097)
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
