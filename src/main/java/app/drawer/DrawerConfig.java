/*
 * Declares a config type whose nested Builder produces instances through build().
 */
package app.drawer;

public interface DrawerConfig {

    public interface Builder {
        DrawerConfig build();
    }
}
