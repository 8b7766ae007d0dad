/*
 * Dagger factory that calls the stored AppModule's provideChangeServerViewModifier on each get()
 * and throws NullPointerException with the given message if that returns null.
 */
package app.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ui.ChangeServerViewModifier;

public final class ChangeServerViewModifierFactory
    implements Factory<ChangeServerViewModifier> {
  public final AppModule module;

  public ChangeServerViewModifierFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ChangeServerViewModifier get() {
    return Preconditions.checkNotNull(
        module.provideChangeServerViewModifier(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<ChangeServerViewModifier> create(AppModule module) {
    return new ChangeServerViewModifierFactory(module);
  }
}
