/*
 * Supplies GetDriveProposal instances to Dagger. Each get() pulls a DriverRepository from the
 * provider, constructs a new object with it, and runs member injection on it before returning it.
 * The static create() only wraps the constructor.
 */
package app.factory;

import app.drive.data.DriverRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ConfigUseCaseFactory implements Factory<GetDriveProposal> {
    public final MembersInjector<GetDriveProposal> membersInjector;
    public final Provider<DriverRepository> repositoryProvider;

    /**
     * Only stores the injector and provider; no repository is fetched until get().
     */
    public ConfigUseCaseFactory(MembersInjector<GetDriveProposal> membersInjector, Provider<DriverRepository> repositoryProvider) {
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<GetDriveProposal> create(MembersInjector<GetDriveProposal> membersInjector, Provider<DriverRepository> repositoryProvider) {
        // Each call returns a separate factory; nothing is cached or shared between calls.
        return new ConfigUseCaseFactory(membersInjector, repositoryProvider);
    }

    @Override
    public GetDriveProposal get() {
        // Each fresh instance passes through MembersInjectors.injectMembers with membersInjector.
        return MembersInjectors.injectMembers(this.membersInjector, new GetDriveProposal(this.repositoryProvider.get()));
    }
}
