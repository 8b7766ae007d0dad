/*
 * Signs the user up by splitting the request pair into a Profile and a Referrer and passing both
 * to AuthService.signUp. The Single that call returns is handed back unchanged.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import app.drive.data.AuthService;

import domain.UseCase;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.Profile;
import taxi.tap30.driver.core.entity.Referrer;
import taxi.tap30.driver.core.entity.User;

/**
 * This use case signs the user up with the given profile and referrer and returns the user.
 */
public final class SignUpUseCase extends UseCase<User, Pair<Profile, Referrer>> {
    public final AuthService registrationRepository;

    @Override
    public Single<User> interact (Pair<Profile, Referrer> request) {
        AuthService authService = registrationRepository;
        // A null pair throws NullPointerException immediately rather than a failed Single.
        if (request == null) {
            Intrinsics.throwNpe();
        }
        // The pair's members are not checked; a null profile or referrer goes straight to signUp.
        Profile profile = request.getFirst();
        Referrer referrer = request.getSecond();
        // signUp is called at interact time; only its returned Single is deferred to the
        // subscriber.
        return authService.signUp(profile, referrer);
    }

    public SignUpUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AuthService registrationRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }
}
