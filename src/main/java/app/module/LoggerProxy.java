/*
 * Applicable subtype for the logger slot; declares nothing beyond apply().
 */
package app.module;

public interface LoggerProxy extends Applicable {

}
