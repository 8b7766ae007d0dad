package taxi.tap30.driver.core.entity

import app.util.toEnglishDigits

/**
 * An IBAN as the driver types or reads it, e.g. "IR12 3456 7890 ...".
 */
@JvmInline
value class IbanNumber(val value: String) {

    /**
     * The IBAN without any white space and with ASCII digits, as the server takes it.
     */
    fun trim(): String = value.toEnglishDigits().filterNot { it.isWhitespace() }

    /**
     * The IBAN in groups of four characters, e.g. "IR123456" gives "IR12 3456".
     */
    fun toReadableString(): String = trim().chunked(4).joinToString(" ")

    /**
     * Regroups typed text the same way, so formatting twice changes nothing.
     */
    fun formatIbanDigits(): String = toReadableString()
}
