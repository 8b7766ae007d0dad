/*
 * Dagger factory that builds a DriverProposalGate from three providers: a driver status store, a
 * ride proposal data store and a user call status checker. Each get() call reads every provider
 * again and passes the values to the gate's constructor in that order.
 */
package app.drive;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.drive.data.DriverStatusStore;

import app.usecase2.UserCallStatusChecker;

import proposal.RideProposalDataStore;

public final class DriveModuleFactory implements Factory<DriverProposalGate> {
    /**
     * Field names do not match the provided types; go by the type parameter when wiring.
     */
    public final Provider<DriverStatusStore> ackSenderProvider;
    public final Provider<RideProposalDataStore> notificationHandlerProvider;
    public final Provider<UserCallStatusChecker> proposalShownProvider;

    public DriveModuleFactory(Provider<DriverStatusStore> ackSenderProvider,
                              Provider<RideProposalDataStore> notificationHandlerProvider,
                              Provider<UserCallStatusChecker> proposalShownProvider) {
        this.ackSenderProvider = ackSenderProvider;
        this.notificationHandlerProvider = notificationHandlerProvider;
        this.proposalShownProvider = proposalShownProvider;
    }

    /**
     * Same as calling the constructor, but returns the result typed as the Factory interface.
     */
    public static Factory<DriverProposalGate> create(
            Provider<DriverStatusStore> ackSenderProvider,
            Provider<RideProposalDataStore> notificationHandlerProvider,
            Provider<UserCallStatusChecker> proposalShownProvider) {
        return new DriveModuleFactory(ackSenderProvider, notificationHandlerProvider, proposalShownProvider);
    }

    @Override
    public DriverProposalGate get() {
        // Argument order is status store, proposal data store, call status checker, and must match
        // DriverProposalGate's constructor.
        return new DriverProposalGate(
                ackSenderProvider.get(),
                notificationHandlerProvider.get(),
                proposalShownProvider.get());
    }
}
