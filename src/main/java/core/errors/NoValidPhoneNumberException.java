/*
 * An exception with a fixed message for having no valid phone number.
 */
package core.errors;

public final class NoValidPhoneNumberException extends Exception {

    public NoValidPhoneNumberException() {
        super("No valid phone number exists");
    }
}
