/*
 * Logs the driver out with four steps in a fixed order: set status Offline, end the user session,
 * run account deletion, then mark the status store as logged out. All four are synchronous calls
 * on stores fixed at construction.
 */
package app.driver.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.DriverStatusStore;
import app.drive.data.ServerTimeStore;
import app.drive.data.UserSessionStore;
import app.usecase2.DeleteAccountExecutor;

import taxi.tap30.driver.core.entity.DriverStatus;

public final class LogoutUseCase {
    public final DeleteAccountExecutor deleteAccount;
    public final DriverStatusStore driverStatusDataStore;
    public final UserSessionStore userRepository;

    public LogoutUseCase(UserSessionStore userSessionStore, DeleteAccountExecutor deleteAccountExecutor, DriverStatusStore driverStatusStore, ServerTimeStore serverTimeStore) {
        Intrinsics.checkParameterIsNotNull(userSessionStore, "userRepository");
        Intrinsics.checkParameterIsNotNull(deleteAccountExecutor, "deleteAccount");
        Intrinsics.checkParameterIsNotNull(driverStatusStore, "driverStatusDataStore");
        Intrinsics.checkParameterIsNotNull(serverTimeStore, "configRepository");
        this.userRepository = userSessionStore;
        this.deleteAccount = deleteAccountExecutor;
        this.driverStatusDataStore = driverStatusStore;
    }

    /**
     * Any exception stops the remaining steps and is only printed, never rethrown. For example, if
     * logout throws, deleteAccount and userLoggedOut never run while the status is already
     * Offline. Callers get no signal of the failure.
     */
    public final void execute() {
        try {
            this.driverStatusDataStore.updateStatus(DriverStatus.Offline.INSTANCE);
            this.userRepository.logout();
            this.deleteAccount.execute();
            this.driverStatusDataStore.userLoggedOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
