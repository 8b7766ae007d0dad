package app.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import feature.plugin.NotificationFeature;

/**
 * Each get() returns a new NoOpMideraProxy; a null from the module would throw
 * NullPointerException here.
 */
public final class MideraProxyFactory implements Factory<NotificationFeature> {
  public final AppModule module;

  public MideraProxyFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationFeature get() {
    return Preconditions.checkNotNull(
        module.provideMideraProxy(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationFeature> create(AppModule module) {
    return new MideraProxyFactory(module);
  }
}
