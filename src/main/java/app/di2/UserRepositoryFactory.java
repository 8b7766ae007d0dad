/*
 * Supplies a UserSessionStore by calling AppModule2.provideRideCache, which takes no arguments.
 * get() calls it on each request and throws a NullPointerException when it returns null.
 * proxyProvideUserRepository returns the module's value without that check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.drive.data.UserSessionStore;

public final class UserRepositoryFactory implements Factory<UserSessionStore> {
    public final AppModule2 module;

    public UserRepositoryFactory(AppModule2 module) {
        this.module = module;
    }

    public static Factory<UserSessionStore> create(AppModule2 module) {
        return new UserRepositoryFactory(module);
    }

    public static UserSessionStore proxyProvideUserRepository(AppModule2 module) {
        return module.provideRideCache();
    }

    @Override
    public UserSessionStore get() {
        return Preconditions.checkNotNull(this.module.provideRideCache(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
