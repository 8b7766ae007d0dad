package app.di2;

import app.drive.data.AuthService;
import app.usecase.SignUpUseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

/**
 * Providers of the sign-up screen. Each call builds a new use case.
 */
public class SignUpModule {

    public SignUpUseCase provideSignUp(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AuthService authService) {
        return new SignUpUseCase(useCaseExecutor, postExecutionThread, authService);
    }
}
