/*
 * An exception with a fixed message for a missing server profile.
 */
package core.errors;

public final class NoProfileException extends Exception {

    public NoProfileException() {
        super("No profile received from server");
    }
}
