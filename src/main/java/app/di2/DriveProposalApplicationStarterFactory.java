/*
 * Dagger factory that yields an ApplicationStarter from AppModule2.provideStorageManager, fed by a
 * Context and a PhoneWaker taken from its providers. Nothing is cached: each get() asks both
 * providers again and calls the module anew.
 */
package app.di2;

import android.content.Context;

import app.drive.ApplicationStarter;
import app.usecase2.PhoneWaker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriveProposalApplicationStarterFactory implements Factory<ApplicationStarter> {
    public final AppModule2 module;

    public final Provider<Context> contextProvider;

    public final Provider<PhoneWaker> phoneWakerProvider;

    public DriveProposalApplicationStarterFactory(AppModule2 module, Provider<Context> contextProvider, Provider<PhoneWaker> phoneWakerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.phoneWakerProvider = phoneWakerProvider;
    }

    @Override
    public ApplicationStarter get() {
        // A null from the module throws NullPointerException with this message rather than being
        // returned.
        return Preconditions.checkNotNull(
                module.provideStorageManager(contextProvider.get(), phoneWakerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApplicationStarter> create(AppModule2 module, Provider<Context> contextProvider, Provider<PhoneWaker> phoneWakerProvider) {
        return new DriveProposalApplicationStarterFactory(module, contextProvider, phoneWakerProvider);
    }

    /**
     * Calls the module with values already in hand, without providers and without the null check.
     */
    public static ApplicationStarter proxyProvideDriveProposalApplicationStarter(AppModule2 module, Context context, PhoneWaker phoneWaker) {
        return module.provideStorageManager(context, phoneWaker);
    }
}
