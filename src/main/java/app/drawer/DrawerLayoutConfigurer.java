/*
 * Declares one callback that applies settings to a given DrawerLayout.
 */
package app.drawer;

import androidx.drawerlayout.widget.DrawerLayout;

public interface DrawerLayoutConfigurer {
    void applyToDrawerLayout(DrawerLayout drawerLayout);
}
