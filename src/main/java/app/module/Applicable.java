/*
 * A single no-argument apply action, extended by the logger, multidex and strict-mode proxies.
 */
package app.module;

public interface Applicable {
  void apply();
}
