/*
 * Dagger factory for the Application. get() asks AppModule2.provideApplication for the module's
 * stored Application and, through Preconditions.checkNotNull, throws with the given message if
 * that is null. create wraps a module in a new factory, while proxyProvideApplication calls the
 * provider directly without the null check.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    public final AppModule2 module;

    public ApplicationFactory(AppModule2 module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Application> create(AppModule2 module) {
        return new ApplicationFactory(module);
    }

    /**
     * Proxies {@link AppModule2#provideApplication()}.
     */
    public static Application proxyProvideApplication(AppModule2 instance) {
        return instance.provideApplication();
    }
}
