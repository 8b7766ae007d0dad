package app.module;

import androidx.drawerlayout.widget.DrawerLayout;

import app.drawer.DrawerLayoutConfigurer;

/**
 * This build has no developer drawer, so the drawer stays locked closed.
 */
public final class NoOpDrawerLayoutConfigurer implements DrawerLayoutConfigurer {
    @Override
    public void applyToDrawerLayout(DrawerLayout drawerLayout) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
