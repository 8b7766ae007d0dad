/*
 * Applicable subtype for the strict-mode slot; declares nothing beyond apply().
 */
package app.module;

public interface StrictModePolicies extends Applicable {
}
