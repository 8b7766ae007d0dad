/*
 * Dagger factory for DriverMessageStore, produced by AppModule2.provideWalletStore without inputs.
 * get() calls the module each time and throws NullPointerException on a null result; the static
 * proxy makes the same call without that check, and create() only wraps the module.
 */
package app.di2;

import app.course.DriverMessageStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineMessageDataStoreFactory implements Factory<DriverMessageStore> {
    public final AppModule2 module;

    public OfflineMessageDataStoreFactory(AppModule2 module) {
        this.module = module;
    }

    @Override
    public DriverMessageStore get() {
        return Preconditions.checkNotNull(
                module.provideWalletStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DriverMessageStore> create(AppModule2 module) {
        return new OfflineMessageDataStoreFactory(module);
    }

    public static DriverMessageStore proxyProvideOfflineMessageDataStore(AppModule2 module) {
        return module.provideWalletStore();
    }
}
