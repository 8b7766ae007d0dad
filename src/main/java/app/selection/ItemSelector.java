/*
 * Contract for checking and setting an item's selection by integer position.
 */
package app.selection;

public interface ItemSelector {
    boolean isItemSelected(int pos);

    void selectItem(int pos);
}
