/*
 * Dagger factory returning the module's logger proxy on each get(), currently a new
 * NoOpLoggerProxy, and throwing NullPointerException on null.
 */
package app.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerProxyFactory implements Factory<LoggerProxy> {
  public final AppModule module;

  public LoggerProxyFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LoggerProxy get() {
    return Preconditions.checkNotNull(
        module.provideLoggerProxy(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggerProxy> create(AppModule module) {
    return new LoggerProxyFactory(module);
  }
}
