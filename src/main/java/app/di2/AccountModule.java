/*
 * Builds the three account use cases, AddAccountUseCase, LoginUseCase and
 * ConfirmVerificationUseCase, by handing its arguments straight to their constructors. It keeps no
 * state and caches nothing, so each call returns a new object.
 */
package app.di2;

import android.content.Context;

import app.drive.data.AuthService;
import app.drive.data.DeviceInfoStore;
import app.usecase.AddAccountUseCase;
import app.usecase.ConfirmVerificationUseCase;
import app.usecase.LoginUseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

public class AccountModule {

    /**
     * The AuthService arrives under the name driverRepository and is passed as the third
     * constructor argument.
     */
    public AddAccountUseCase provideAddAndroidAccount(
            UseCaseExecutor useCaseExecutor,
            PostExecutionThread postExecutionThread,
            AuthService driverRepository
    ) {
        return new AddAccountUseCase(useCaseExecutor, postExecutionThread, driverRepository);
    }

    public LoginUseCase provideLogin(
            UseCaseExecutor useCaseExecutor,
            PostExecutionThread postExecutionThread,
            AuthService driverRepository) {
        return new LoginUseCase(useCaseExecutor, postExecutionThread, driverRepository
        );
    }

    /**
     * Unlike the other two, this one also needs a DeviceInfoStore and a Context, passed after the
     * AuthService in this order.
     */
    public ConfirmVerificationUseCase provideConfirmValidationCode(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AuthService authService, DeviceInfoStore deviceInfoStore, Context context) {
        return new ConfirmVerificationUseCase(
                useCaseExecutor,
                postExecutionThread,
                authService,
                deviceInfoStore,
                context
        );
    }
}
