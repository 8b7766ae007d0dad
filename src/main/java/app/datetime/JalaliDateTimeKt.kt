/*
 * Turns epoch timestamps and local date-times into Persian-digit Jalali date and time strings, and
 * computes day, hour and clock-style differences between timestamps. TimeEpoch values are first
 * turned into a LocalDateTime in the device's default zone by toLocalDateTime, then converted with
 * toJalali. Month names come from string resources, indexed by the Jalali month. The "now" used by
 * the differences is the device clock, while synchronizeWithServer and toServerTime shift a
 * timestamp by a stored server offset.
 */
@file:JvmName("JalaliDateTimeKt")

package app.datetime

import android.content.Context

import app.util.toPersianDigits

import core.prefs.longPref

import jalali.JalaliCalendar.JalaliDate
import jalali.toJalali

import java.text.DecimalFormat
import java.util.Calendar
import java.util.TimeZone

import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

import taxi.tap30.driver.core.R
import taxi.tap30.driver.core.entity.Tap30Date
import taxi.tap30.driver.core.entity.TimeEpoch

/**
 * Builds "HH:MM" with a zero added in front of single-digit fields, so 9:05 gives a two-digit hour
 * and a two-digit minute.
 */
fun formatTime(dateTime: LocalDateTime): String {
    val hour = when {
        dateTime.hour < 10 -> String.format("%s%s", 0.toPersianDigits(false), dateTime.hour.toPersianDigits(false))
        else -> dateTime.hour.toPersianDigits(false)
    }
    val minute = when {
        dateTime.minute < 10 -> String.format("%s%s", 0.toPersianDigits(false), dateTime.minute.toPersianDigits(false))
        else -> dateTime.minute.toPersianDigits(false)
    }
    return String.format("%s:%s", hour, minute)
}

/**
 * Adds the Jalali year and the clock time to the weekday-day-month text, giving "weekday، day
 * month year - HH:MM".
 */
fun toJalaliFullDateTime(dateTime: LocalDateTime, context: Context): String {
    val year = dateTime.toJalali().year.toPersianDigits(false)
    return String.format("%s %s - %s", toJalaliWeekdayDayMonth(dateTime, context), year, formatTime(dateTime))
}

/**
 * The weekday comes from the Gregorian dayOfWeek, while the day number and month name come from
 * the Jalali conversion.
 */
fun toJalaliWeekdayDayMonth(dateTime: LocalDateTime, context: Context): String {
    val day = dateTime.toJalali().date.toPersianDigits(false)
    val week = when (dateTime.dayOfWeek) {
        DayOfWeek.SATURDAY -> context.getString(R.string.saturday)
        DayOfWeek.SUNDAY -> context.getString(R.string.sunday)
        DayOfWeek.MONDAY -> context.getString(R.string.monday)
        DayOfWeek.TUESDAY -> context.getString(R.string.tuesday)
        DayOfWeek.WEDNESDAY -> context.getString(R.string.wednesday)
        DayOfWeek.THURSDAY -> context.getString(R.string.thursday)
        DayOfWeek.FRIDAY -> context.getString(R.string.friday)
        else -> ""
    }
    return String.format("%s، %s %s", week, day, dateTime.toJalaliMonthName(context))
}

/**
 * Counts calendar-date boundaries in the default zone rather than whole 24-hour spans, so 23:50 to
 * 00:10 the next day gives 1.
 */
fun daysDiff(fromEpoch: TimeEpoch, toEpoch: TimeEpoch): Int {
    val fromDate = fromEpoch.toLocalDateTime().toLocalDate()
    val toDate = toEpoch.toLocalDateTime().toLocalDate()
    return ChronoUnit.DAYS.between(fromDate, toDate).toInt()
}

fun TimeEpoch.daysFromNow(): Int {
    val fromEpoch = TimeEpoch(currentUtcMillis)
    return daysDiff(fromEpoch, this)
}

/**
 * Integer division splits the whole-second difference into hours and minutes, so 3,725,000 ms
 * gives 3725 s and "01:02". The "00" pattern only sets a minimum width, so 100 hours prints as
 * "100". A negative difference gives negative fields with a minus sign.
 */
fun TimeEpoch.formattedHourMinuteDiffFrom(fromEpoch: TimeEpoch = TimeEpoch(currentUtcMillis)): String {
    val decimalFormat = DecimalFormat("00")
    val remainingMillis = (timeEpoch - fromEpoch.timeEpoch) / 1000
    return decimalFormat.format(remainingMillis / 3600) + ":" + decimalFormat.format((remainingMillis % 3600) / 60)
}

@JvmName("formattedHourMinuteSecondDiffFrom")
fun TimeEpoch.formattedHourMinuteSecondDiffFrom(fromEpoch: TimeEpoch = TimeEpoch(currentUtcMillis)): String {
    val decimalFormat = DecimalFormat("00")
    val remainingSeconds = (timeEpoch - fromEpoch.timeEpoch) / 1000
    val hours = remainingSeconds / 3600
    val minutes = (remainingSeconds % 3600) / 60
    val seconds = remainingSeconds % 60
    return decimalFormat.format(hours) + ":" + decimalFormat.format(minutes) + ":" + decimalFormat.format(seconds)
}

/**
 * Jalali and Gregorian dates share the same clock, so this is just the local hour in the default
 * zone.
 */
fun TimeEpoch.getJalaliHour(): Int = toLocalDateTime().hour

/**
 * Gives 12 names in calendar order. Callers index this list directly with JalaliDate.month, so it
 * has to stay in this order.
 */
fun getJalaliMonthsNames(context: Context): List<String> {
    return listOf(
        context.getString(R.string.farvardin),
        context.getString(R.string.ordibehesht),
        context.getString(R.string.khordad),

        context.getString(R.string.tir),
        context.getString(R.string.mordad),
        context.getString(R.string.shahrivar),

        context.getString(R.string.mehr),
        context.getString(R.string.aban),
        context.getString(R.string.azar),

        context.getString(R.string.dey),
        context.getString(R.string.bahman),
        context.getString(R.string.esfand)
    )
}

/**
 * Divides as a double and then truncates toward zero, so 5,400,000 ms gives 1 and -5,400,000 ms
 * gives -1.
 */
fun hoursDiff(fromEpoch: TimeEpoch, toEpoch: TimeEpoch): Int =
    ((toEpoch.timeEpoch - fromEpoch.timeEpoch) / 3_600_000.0).toInt()

fun TimeEpoch.hoursFromNow(): Int {
    val fromEpoch = TimeEpoch(currentUtcMillis)
    return hoursDiff(fromEpoch, this)
}

/**
 * Compares the year, month and day in the default zone, so two times minutes apart on either side
 * of local midnight give false.
 */
fun isInASameDay(firstEpoch: TimeEpoch, secondEpoch: TimeEpoch): Boolean {
    val firstDate = firstEpoch.toLocalDateTime()
    val secondDate = secondEpoch.toLocalDateTime()
    return (firstDate.year == secondDate.year && firstDate.month == secondDate.month && firstDate.dayOfMonth == secondDate.dayOfMonth)
}

/**
 * Uses the raw device clock, with no server offset applied.
 */
fun TimeEpoch.remainingMilliSeconds(): Long = timeEpoch - System.currentTimeMillis()

/**
 * Subtracts the stored "server_time" offset. It is the inverse of toServerTime, which adds the
 * same offset.
 */
fun TimeEpoch.synchronizeWithServer(): TimeEpoch {
    val serverTime by longPref("server_time")
    return TimeEpoch(timeEpoch - serverTime)
}

@JvmName("toJalaliDateExpression")
fun TimeEpoch.toJalaliDateExpression(): String = toLocalDateTime().toJalaliNumericDate()

@JvmName("toJalaliDateTimeExpression")
fun toJalaliDateTimeExpression(epoch: TimeEpoch, context: Context) = toJalaliFullDateTime(epoch.toLocalDateTime(), context)

@JvmName("toJalaliDayMonthExpression")
fun toJalaliDayMonthExpression(epoch: TimeEpoch, context: Context): String {
    val dateTime = epoch.toLocalDateTime()
    val day = dateTime.toJalali().date.toPersianDigits(false)
    return String.format("%s %s", day, dateTime.toJalaliMonthName(context))
}

fun JalaliDate.toJalaliDayMonthYearExpression(context: Context): String {
    val day = date.toPersianDigits(false)
    val year = this.year.toPersianDigits(false)
    return String.format("%s %s %s", day, getJalaliMonthName(context), year)
}

@JvmName("toJalaliDayMonthYearExpression")
fun TimeEpoch.toJalaliDayMonthYearExpression(context: Context) =
    toLocalDateTime().toJalali().toJalaliDayMonthYearExpression(context)

/**
 * Unlike toJalaliDateTimeExpression, this output has no year and no time.
 */
fun toJalaliShortDateExpression(epoch: TimeEpoch, context: Context) =
    toJalaliWeekdayDayMonth(epoch.toLocalDateTime(), context)

@JvmName("toJalaliTimeExpression")
fun TimeEpoch.toJalaliTimeExpression() = formatTime(toLocalDateTime())

fun TimeEpoch.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeEpoch), ZoneId.systemDefault())

fun TimeEpoch.toServerTime(): TimeEpoch {
    val serverTime by longPref("server_time")
    return TimeEpoch(timeEpoch + serverTime)
}

@JvmName("toTap30Date")
fun TimeEpoch.toTap30Date(): Tap30Date {
    // Each call reads the clock separately. The timestamp is compared by local date only, so any
    // time during yesterday maps to YESTERDAY.
    val today = LocalDateTime.now().toLocalDate()
    val yesterday = LocalDateTime.now().minusDays(1).toLocalDate()
    val localDate = toLocalDateTime().toLocalDate()
    return when (localDate) {
        today -> Tap30Date.TODAY
        yesterday -> Tap30Date.YESTERDAY
        else -> Tap30Date.OTHER
    }
}

/**
 * Treats month as a zero-based index. A value outside 0..11 throws IndexOutOfBoundsException.
 */
private fun JalaliDate.getJalaliMonthName(context: Context) = getJalaliMonthsNames(context)[this.month]

private fun LocalDateTime.toJalaliNumericDate(): String {
    val date = this.toJalali()
    // Adds 1 because month is zero-based, so the first month prints as 1 in "year/month/day".
    val month = (date.month + 1).toPersianDigits(false)
    val day = date.date.toPersianDigits(false)
    val year = date.year.toPersianDigits(false)
    return String.format("%s/%s/%s", year, month, day)
}

private fun LocalDateTime.toJalaliMonthName(context: Context): String = this.toJalali().getJalaliMonthName(context)

/**
 * Calendar's timeInMillis is epoch milliseconds whatever the zone, so the UTC zone does not change
 * this value.
 */
private val currentUtcMillis: Long
    get() = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
