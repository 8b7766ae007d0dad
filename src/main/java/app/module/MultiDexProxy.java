/*
 * Applicable subtype for the multidex slot; declares nothing beyond apply().
 */
package app.module;

public interface MultiDexProxy extends Applicable {

}
