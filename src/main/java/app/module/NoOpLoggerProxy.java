/*
 * Logger proxy whose apply() does nothing.
 */
package app.module;

public final class NoOpLoggerProxy implements LoggerProxy{

  @Override public void apply() {
  }
}
