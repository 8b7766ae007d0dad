package app.factory;

import app.drive.data.DriverRepository;

/**
 * Builds a new GetDriveProposal on every get() from the current DriverRepository provider value.
 */
public final class ConfigUseCaseFactory implements UQO.MRR<GetDriveProposal> {
    public final PXS.MRR<GetDriveProposal> membersInjector;
    public final TVM.NZV<DriverRepository> repositoryProvider;

    public ConfigUseCaseFactory(PXS.MRR<GetDriveProposal> membersInjector, TVM.NZV<DriverRepository> repositoryProvider) {
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    public static UQO.MRR<GetDriveProposal> create(PXS.MRR<GetDriveProposal> membersInjector, TVM.NZV<DriverRepository> repositoryProvider) {
        return new ConfigUseCaseFactory(membersInjector, repositoryProvider);
    }

    @Override
    public GetDriveProposal get() {
        // Each fresh instance passes through UQO.HUI.injectMembers with membersInjector.
        return UQO.HUI.injectMembers(this.membersInjector, new GetDriveProposal(this.repositoryProvider.get()));
    }
}
