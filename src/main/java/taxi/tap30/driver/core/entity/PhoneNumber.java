/*
 * Wraps a phone number string in its own type. The constructor and box_impl reject a null string,
 * and equality holds only against another PhoneNumber with an equal string. The instance methods
 * forward the stored string to static helpers, so bare strings get the same behaviour.
 */
package taxi.tap30.driver.core.entity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import app.util.NumberFormatter;

public final class PhoneNumber {
    public final String number;

    public static final PhoneNumber box_impl(String number) {
        Intrinsics.checkParameterIsNotNull(number, "v");
        return new PhoneNumber(number);
    }

    /**
     * Null hashes to 0, and only a caller passing a bare string can supply it, since construction
     * rejects null.
     */
    public static int hashCode_impl(String $this) {
        if ($this != null) {
            return $this.hashCode();
        }
        return 0;
    }

    public static String toString_impl(String $this) {
        return "PhoneNumber(number=" + $this + ")";
    }

    public static boolean equals_impl(String $this, Object other) {
        return (other instanceof PhoneNumber) && Intrinsics.areEqual($this, ((PhoneNumber) other).unbox_impl());
    }

    public static String constructor_impl(String number2) {
        Intrinsics.checkParameterIsNotNull(number2, "number");
        return number2;
    }

    public static final boolean equals_impl0(String p1, String p2) {
        return Intrinsics.areEqual(p1, p2);
    }

    public final String getNumber() {
        return this.number;
    }

    /**
     * Converts digits to English via NumberFormatter, then deletes every character other than a
     * plus sign or an ASCII digit, so "+1 (23) 4-5" becomes "+12345".
     */
    public static final String validatedString_impl(String validatedString) {
        return new Regex("[^+0-9]").replace(NumberFormatter.toEnglishDigits(validatedString), "");
    }

    public final String unbox_impl() {
        return this.number;
    }

    public PhoneNumber(String $this) {
        Intrinsics.checkParameterIsNotNull($this, "number");
        this.number = $this;
    }

    public boolean equals(Object obj) {
        return equals_impl(this.number, obj);
    }

    public int hashCode() {
        return hashCode_impl(this.number);
    }

    public String toString() {
        return toString_impl(this.number);
    }
}
