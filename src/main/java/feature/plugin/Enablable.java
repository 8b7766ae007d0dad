/*
 * Reports whether the implementing object is currently switched on.
 */
package feature.plugin;

/**
 * Признак включённости.
 */
public interface Enablable {
    boolean isEnable();
}
