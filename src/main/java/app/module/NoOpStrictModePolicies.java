/*
 * Strict-mode policy holder whose apply() changes nothing.
 */
package app.module;

public final class NoOpStrictModePolicies implements StrictModePolicies {
  @Override public void apply() {
  }
}
