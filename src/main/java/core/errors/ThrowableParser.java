/*
 * Declares a conversion of any throwable into a string.
 */
package core.errors;

public interface ThrowableParser {
    String parse(Throwable throwable);
}
