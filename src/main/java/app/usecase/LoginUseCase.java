package app.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.AuthService;

import domain.CompletableUseCase;

import io.reactivex.Completable;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import io.reactivex.Completable;

import taxi.tap30.driver.core.entity.Credential;
import taxi.tap30.driver.core.entity.PhoneNumber;

/**
 * Logs in with a phone-number credential and returns the auth service's Completable as is.
 */
public final class LoginUseCase extends CompletableUseCase<PhoneNumber> {
    public final AuthService registrationRepository;

    // Unboxes the inline PhoneNumber value before logging in.
    @Override
    public Completable interact(PhoneNumber number) {
        return interact(number != null ? number.getNumber() : null);
    }

    public Completable interact(String phoneNumber) {
        AuthService authService = registrationRepository;
        // A null phone number throws NullPointerException right away instead of producing a failed
        // Completable.
        if (phoneNumber == null) {
            Intrinsics.throwNpe();
        }
        // The number is validated before the credential is built, so the service only sees the
        // validated string.
        String validatedPhoneNumber = PhoneNumber.validatedString_impl(phoneNumber);
        return authService.login(new Credential(validatedPhoneNumber, null));
    }

    public LoginUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AuthService registrationRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }
}
