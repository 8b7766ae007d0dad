/*
 * Supplies the application Context to a Dagger graph by calling
 * AppModule2.provideApplicationContext. get() rejects a null result with a NullPointerException,
 * while the static proxy returns the module's value without checking it.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class ContextFactory implements Factory<Context> {
    public final AppModule2 module;

    public ContextFactory(AppModule2 module) {
        this.module = module;
    }

    public static Factory<Context> create(AppModule2 module) {
        return new ContextFactory(module);
    }

    public static Context proxyProvideContext(AppModule2 module) {
        return module.provideApplicationContext();
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(this.module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
