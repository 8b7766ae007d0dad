/*
 * Supplies a RideProposalDataStore by calling AppModule2.provideDefaultStore. get() calls it on
 * each request and fails with a NullPointerException when it yields null. The static proxy returns
 * whatever the module gives, null included.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import proposal.RideProposalDataStore;

public final class DaltaTiaDataStoreFactory implements Factory<RideProposalDataStore> {
    public final AppModule2 module;

    public DaltaTiaDataStoreFactory(AppModule2 module) {
        this.module = module;
    }

    public static Factory<RideProposalDataStore> create(AppModule2 module) {
        return new DaltaTiaDataStoreFactory(module);
    }

    public static RideProposalDataStore proxyProvideDaltaTiaDataStore(AppModule2 module) {
        return module.provideDefaultStore();
    }

    @Override
    public RideProposalDataStore get() {
        return Preconditions.checkNotNull(this.module.provideDefaultStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
