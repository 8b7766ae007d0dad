/*
 * Adds an account for the given token by calling AuthService.addAccount and returns a Single that
 * emits Unit. The call runs synchronously inside interact, before the Single exists.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.AuthService;

import domain.UseCase;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.Unit;

/**
 * This use case will add an account for the given [token] through the registration repository.
 *
 * Request: [token]
 * Response: [Unit]
 */
public final class AddAccountUseCase extends UseCase<Unit, String> {
    public final AuthService registrationRepository;


    @Override
    public Single<Unit> interact(String token) {
        AuthService authService = registrationRepository;
        // A null token throws NullPointerException right away instead of producing a failed
        // Single.
        if (token == null) {
            Intrinsics.throwNpe();
        }
        // Runs at interact time, not on subscription; an exception here propagates to the caller
        // rather than through the Single.
        authService.addAccount(token);
        // Emits Unit only to signal completion; it carries no result from addAccount.
        Single<Unit> just = Single.just(Unit.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(just, "Single.just(registration\u2026tory.addAccount(token!!))");
        return just;
    }

    public AddAccountUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AuthService registrationRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }
}
