package ui;

import android.view.View;

/**
 * Lets the build decorate a view with a way to change the server; returns the view to show.
 */
public interface ChangeServerViewModifier {
    <T extends View> T modify(T view);
}
