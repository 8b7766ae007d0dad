/*
 * Callback contract with one method, handleCrash, which takes no arguments and returns nothing.
 */
package app.driver.crash;

public interface CrashHandler {
    void handleCrash();
}
