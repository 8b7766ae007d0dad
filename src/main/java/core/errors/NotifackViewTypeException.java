/*
 * An exception whose message names the unexpected integer NotifackView type.
 */
package core.errors;

public final class NotifackViewTypeException extends Exception {

    public NotifackViewTypeException(int type) {
        super("NotifackView type mismatch... type: " + type);
    }
}
