/*
 * Declares a single no-argument void callback that implementers must provide.
 */
package driver.ui;

public interface BackNavigationView {
    void navigateBack();
}
