/*
 * Confirms a verification code with AuthService, passing along this device's info and the app's
 * package name, and returns AuthService's Single unchanged. Device info and package name are read
 * fresh on every interact call, before the returned Single is subscribed.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.drive.data.AuthService;
import app.drive.data.DeviceInfoStore;

import domain.UseCase;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.DeviceInfo;
import taxi.tap30.driver.core.entity.VerificationData;

/**
 * Confirms the given verification code together with this device's info and the app's package name.
 */
public final class ConfirmVerificationUseCase extends UseCase<VerificationData, String> {
    public final AuthService registrationRepository;
    public final DeviceInfoStore deviceInfoRepository;
    public final Context context;

    @Override
    public Single<VerificationData> interact(String request) {
        AuthService authService = registrationRepository;
        // A null code throws NullPointerException at once instead of becoming an error in the
        // Single.
        if (request == null) {
            Intrinsics.throwNpe();
        }
        String verificationCode =  request;
        // Read synchronously at interact time, so a failure here throws to the caller rather than
        // through the Single.
        DeviceInfo deviceInfo = deviceInfoRepository.getDeviceInfo();
        // Goes through the application context, so the package name does not depend on which
        // Context was injected.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        String packageName = applicationContext.getPackageName();
        Intrinsics.checkExpressionValueIsNotNull(packageName, "context.applicationContext.packageName");
        // Whatever confirm returns, including its threading and errors, reaches the subscriber
        // unchanged.
        return authService.confirm(verificationCode, deviceInfo, packageName);
    }

    /**
     * All five arguments are checked for null before any field is set.
     */
    public ConfirmVerificationUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AuthService registrationRepository, DeviceInfoStore deviceInfoRepository, Context context) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(registrationRepository, "registrationRepository");
        Intrinsics.checkParameterIsNotNull(deviceInfoRepository, "deviceInfoRepository");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.registrationRepository = registrationRepository;
        this.deviceInfoRepository = deviceInfoRepository;
        this.context = context;
    }
}
