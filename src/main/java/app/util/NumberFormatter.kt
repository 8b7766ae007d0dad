/*
 * Converts numbers between ASCII and Persian digits, groups digits in threes, and builds a few
 * derived strings such as minute expressions and ordinals. The locale value read through
 * localePref picks both the digit set in toLocaleDigits and the separator character in
 * addThousandsSeparators, so the same call can give different output after that preference
 * changes. The NumberFormatter object forwards to the extension functions so Java code can call
 * them as statics; its two toPersianDigits overloads share a name but not their behavior.
 */
package app.util

import android.content.res.Resources
import android.util.TypedValue
import core.prefs.localePref
import java.text.DecimalFormat
import taxi.tap30.driver.core.R

/**
 * Groups the digits in threes with the current locale's separator, keeping a leading minus sign.
 */
private val String.addThousandsSeparators: String get() {
    val original = this
    var negativeFound = false
    // Any minus sign, not only a leading one, is dropped from the digits, and a single one is put
    // back in front at the end.
    var addSeparatorLine: String = if (original.contains('-')) {
        negativeFound = true
        original.filter {
            it != '-'
        }
    } else {
        original
    }
    val totalLine = StringBuilder()
    val locale by localePref()
    addSeparatorLine.forEachIndexed { index, char ->
        totalLine.append(char)
        // A separator follows a character when the count of characters left, including it, is one
        // more than a multiple of three, and never after the last one. For "1234567" (length 7)
        // that is after index 0 and index 3, giving 1,234,567. Any locale other than en or fa adds
        // no separator.
        if (((addSeparatorLine.length - index) % 3 == 1) && (index != addSeparatorLine.lastIndex))
            when (locale) {
                "en" -> totalLine.append(",")
                "fa" -> totalLine.append("٬")
            }
    }
    return (if (negativeFound) "-" else "") + totalLine.toString()
}

/**
 * Formats with at most two fraction digits; [digits] is not used.
 */
fun Double.formatDecimal(digits: Int = 1): String {
    // DecimalFormat with "#.##" drops trailing zeros, so 3.0 formats as "3", and it uses the
    // default locale's decimal symbols.
    return DecimalFormat("#.##").format(this)
}

inline fun Float.getDp(): Int {
    // Converts dp to pixels with the system display metrics and truncates toward zero, so 1.5f at
    // density 2.0 gives 3.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()
}


inline fun String.getNumericChars(): String {
    val result = StringBuffer()
    val persianNumbers = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
    val englishNumbers = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    // Keeps only Persian and ASCII digits, mapped to ASCII, and drops everything else, including
    // signs and decimal points, so "-۱۲.5" becomes "125".
    for (i in indices) {
        for (j in persianNumbers.indices) {
            if (this[i].toString() == persianNumbers[j] || this[i].toString() == englishNumbers[j]) {
                result.append(englishNumbers[j])
                break
            }
        }
    }
    return result.toString()
}

/**
 * Moves the minus sign to the end so a negative number reads correctly in right-to-left text.
 */
inline fun String.handlePersianNegativeNumberRtl(): String {
    // The check finds a minus anywhere, but only a leading and a trailing one are removed before
    // one minus is appended, so "-12" becomes "12-" and "12-" stays "12-".
    return if (this.contains("-")) {
        val unprefixed = removePrefix("-")
        return unprefixed.removeSuffix("-") + "-"
    } else this
}

inline fun String.toEnglishDigits(): String {
    val faDigits = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
    val spaLocaleDigit = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
    var tempEn = this
    // Each Persian digit is replaced in turn with its ASCII digit; all other characters pass
    // through unchanged.
    tempEn = tempEn.replace(faDigits[0], spaLocaleDigit[0])
    tempEn = tempEn.replace(faDigits[1], spaLocaleDigit[1])
    tempEn = tempEn.replace(faDigits[2], spaLocaleDigit[2])
    tempEn = tempEn.replace(faDigits[3], spaLocaleDigit[3])
    tempEn = tempEn.replace(faDigits[4], spaLocaleDigit[4])
    tempEn = tempEn.replace(faDigits[5], spaLocaleDigit[5])
    tempEn = tempEn.replace(faDigits[6], spaLocaleDigit[6])
    tempEn = tempEn.replace(faDigits[7], spaLocaleDigit[7])
    tempEn = tempEn.replace(faDigits[8], spaLocaleDigit[8])
    tempEn = tempEn.replace(faDigits[9], spaLocaleDigit[9])

    return tempEn
}


fun Int.toLocaleDigits(addSeparator:Boolean): String {
    // The locale is read on every call: "fa" gives Persian digits, "en" gives ASCII digits, and
    // any other value gives an empty string.
    val locale by localePref()
    return when (locale) {

        "fa" -> toPersianDigits( addSeparator)
        "en" ->{
         if(addSeparator)
            toString().addThousandsSeparators
             else toString()
        }

        else -> ""
    }
}

fun Int.toMinuteExpression(resources: Resources): String {
   // Digits follow the locale without grouping and are joined to the localized minutes string by
   // one space.
   return "${toLocaleDigits(false)} ${resources.getString(R.string.minutes)}"

}

fun Number.toPersianDigits( addSeparator: Boolean = false): String {
    val faDigits = arrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
    val builder = StringBuilder()
    // Only characters that report isDigit are mapped, by their offset from '0'; signs, the decimal
    // point and any exponent letter from toString are kept.
    this.toString().forEach { char ->
        if(char.isDigit())builder.append(faDigits[char-'0']) else builder.append(char)
    }
    if(addSeparator) {
        // Grouping runs on the already converted Persian digits, before any decimal point.
        val text = builder.toString()
        // Grouping applies only to the part before the first '.', so 1234.5 becomes ۱۲۳۴.۵ and
        // then gets a separator after its first digit; the separator comes from the locale, not
        // from the digit set.
        val point = text.indexOf('.')
        return if (point < 0) text.addThousandsSeparators
        else text.substring(0, point).addThousandsSeparators + text.substring(point)
    }
        else  return  builder.toString()


}

inline fun Int.toPersianOrdinal(): String {
    // Numbers 1 to 9 map to fixed words; anything else, including 0 and negatives, is its ASCII
    // toString followed by a fixed suffix.
    return when (this) {
        1 -> "اول"
        2 -> "دوم"
        3 -> "سوم"
        4 -> "چهارم"
        5 -> "پنجم"
        6 -> "ششم"
        7 -> "هفتم"
        8 -> "هشتم"
        9 -> "نهم"
        else -> this.toString() + "-اُم"
    }
}

inline fun String.toPersianDigits(): String {
    val spaLocaleDigit = charArrayOf('0','1','2','3','4','5','6','7','8','9')
    val faDigits = arrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')

    var tempFa = this
    // ASCII digits are swapped one value at a time; unlike the Number overload, this keeps every
    // other character and never groups digits.
    tempFa = tempFa.replace(spaLocaleDigit[0], faDigits[0])
    tempFa = tempFa.replace(spaLocaleDigit[1], faDigits[1])
    tempFa = tempFa.replace(spaLocaleDigit[2], faDigits[2])
    tempFa = tempFa.replace(spaLocaleDigit[3], faDigits[3])
    tempFa = tempFa.replace(spaLocaleDigit[4], faDigits[4])
    tempFa = tempFa.replace(spaLocaleDigit[5], faDigits[5])
    tempFa = tempFa.replace(spaLocaleDigit[6], faDigits[6])
    tempFa = tempFa.replace(spaLocaleDigit[7], faDigits[7])
    tempFa = tempFa.replace(spaLocaleDigit[8], faDigits[8])
    tempFa = tempFa.replace(spaLocaleDigit[9], faDigits[9])


    return tempFa
}

inline fun Int.amplitude(): Int{
    // Gives the absolute value; 0 takes the else branch and stays 0, and Int.MIN_VALUE negates to
    // itself by overflow.
    return if (this > 0) {
        this
    } else {
        this * -1
    }
}

/**
 * Delegates to DimensionUtils and, unlike Float.getDp, returns a Float.
 */
fun Int.getDp(): Float = DimensionUtils.getDp(this)

/**
 * The formatting functions above, callable as plain functions (from Java as statics).
 */
object NumberFormatter {
    @JvmStatic
    fun formatDecimal(value: Double, digits: Int): String = value.formatDecimal(digits)

    @JvmStatic
    fun getDp(value: Float): Int = value.getDp()

    @JvmStatic
    fun getNumericChars(value: String): String = value.getNumericChars()

    @JvmStatic
    fun toEnglishDigits(value: String): String = value.toEnglishDigits()

    @JvmStatic
    fun toLocaleDigits(value: Int, addSeparator: Boolean): String = value.toLocaleDigits(addSeparator)

    @JvmStatic
    fun toMinuteExpression(value: Int, resources: Resources): String = value.toMinuteExpression(resources)

    // @JvmOverloads adds a one-argument Java overload that passes false for addSeparator.
    @JvmStatic
    @JvmOverloads
    fun toPersianDigits(value: Number, addSeparator: Boolean = false): String = value.toPersianDigits(addSeparator)

    // A String argument gets plain digit swapping without grouping, unlike the Number overload
    // above.
    @JvmStatic
    fun toPersianDigits(value: String): String = value.toPersianDigits()

    @JvmStatic
    fun toPersianOrdinal(value: Int): String = value.toPersianOrdinal()
}
