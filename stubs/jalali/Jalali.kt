// Stand-in for the Jalali (Persian solar) calendar library, which no registry here serves: keeps the
// members that the app calls and hands the conversion between the calendars to icu4j's Persian calendar.
package jalali

import com.ibm.icu.util.Calendar
import com.ibm.icu.util.TimeZone
import com.ibm.icu.util.ULocale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/** The start of a Jalali day (month zero-based) as a moment. */
class JalaliCalendar(year: Int, month: Int, date: Int) {
    val timeInMillis: Long = LocalDate.ofEpochDay(JalaliConverter.persian { set(year, month, date) }.get(Calendar.JULIAN_DAY) - EPOCH_JULIAN_DAY)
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
    @JvmStatic
    fun toJalali(dateTime: LocalDateTime): JalaliCalendar.JalaliDate {
        val day = persian { set(Calendar.JULIAN_DAY, (dateTime.toLocalDate().toEpochDay() + EPOCH_JULIAN_DAY).toInt()) }
        return JalaliCalendar.JalaliDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
    }

    /** icu4j's Persian calendar (months zero-based, as here), on days alone, with [fields] set. */
    internal fun persian(fields: Calendar.() -> Unit): Calendar =
        Calendar.getInstance(TimeZone.GMT_ZONE, ULocale("fa_IR@calendar=persian")).apply { clear(); fields() }
}

/** The Julian day number of 1970-01-01, the epoch of LocalDate's day count. */
private const val EPOCH_JULIAN_DAY = 2440588L

fun LocalDateTime.toJalali(): JalaliCalendar.JalaliDate = JalaliConverter.toJalali(this)
