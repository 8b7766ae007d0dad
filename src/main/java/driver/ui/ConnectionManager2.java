/*
 * Declares void callbacks for errors, a loading toggle and hiding errors; MessageListView extends
 * it and inherits all three.
 */
package driver.ui;

public interface ConnectionManager2 {
    void showError(Throwable throwable, String errorMessage);

    void toggleLoading(boolean showLoading);

    void hideErrors();
}
