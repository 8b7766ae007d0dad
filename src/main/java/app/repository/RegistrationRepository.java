/*
 * Runs phone-based sign-in: login sends the credential, confirm sends the received code together
 * with the phone number remembered from login, and signUp completes the profile, while approveTac
 * records acceptance of a terms version and addAccount stores the access token. The only shared
 * state is pendingPhoneNumber, which ties confirm to an earlier login call, so login must be
 * called before confirm. Responses are converted to domain objects by shared stateless mappers
 * attached with Rx map.
 */
package app.repository;

import app.account.AccountManager2;
import app.dto.ApiResponse;
import app.dto.CompleteRegistrationResponseDto;
import app.dto.VerificationData2;
import app.drive.data.AuthService;
import app.locale.DtoMapper;
import app.locale.FaqMapper;
import core.errors.NoValidPhoneNumberException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import taxi.tap30.api.RegistrationApi;
import taxi.tap30.driver.core.api.ApproveTacRequestDto;
import taxi.tap30.driver.core.entity.Confirmation;
import taxi.tap30.driver.core.entity.Credential;
import taxi.tap30.driver.core.entity.DeviceInfo;
import taxi.tap30.driver.core.entity.Profile;
import taxi.tap30.driver.core.entity.Referrer;
import taxi.tap30.driver.core.entity.User;
import taxi.tap30.driver.core.entity.VerificationData;

/**
 * Registration repository
 */
public final class RegistrationRepository implements AuthService {
    public final RegistrationApi registrationApi;
    public final AccountManager2 accountManager;
    /**
     * Phone number from the latest login call; null until login runs and not cleared by confirm,
     * so a later confirm reuses it.
     */
    public String pendingPhoneNumber;

    public RegistrationRepository(@NotNull RegistrationApi api, @NotNull AccountManager2 accountManager) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(accountManager, "accountManager");
        registrationApi = api;
        this.accountManager = accountManager;
    }

    @NotNull
    public final RegistrationApi getApi() {
        return registrationApi;
    }

    @NotNull
    public final AccountManager2 getAccountManager() {
        return accountManager;
    }

    @NotNull
    @Override
    public Completable login(@NotNull Credential credential) {
        Intrinsics.checkParameterIsNotNull(credential, "credential");
        // Stored when login is called, before the returned Completable is subscribed or succeeds,
        // so it holds the number even if the request later fails.
        pendingPhoneNumber = credential.getPhoneNumber();
        // toCompletable keeps only the success or failure of the login request.
        Completable completable = registrationApi
                .login(FaqMapper.mapToRegisterOrLoginRequestDto(credential))
                .toCompletable();
        Intrinsics.checkExpressionValueIsNotNull(completable, "api.login(mapToRegisterO\u2026dential)).toCompletable()");
        return completable;
    }

    @NotNull
    @Override
    public Single<VerificationData> confirm(@NotNull String confirmationCode, @NotNull DeviceInfo deviceInfo, @NotNull String packageName) {
        Intrinsics.checkParameterIsNotNull(confirmationCode, "confirmationCode");
        Intrinsics.checkParameterIsNotNull(deviceInfo, "deviceInfo");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        // Read into a local so the null check and the request use the same value.
        String phoneNumber = pendingPhoneNumber;
        if (phoneNumber != null) {
            Single<VerificationData> single = registrationApi
                    .confirm(FaqMapper.mapToPhoneNumberRequestDto(phoneNumber, new Confirmation(confirmationCode), deviceInfo, packageName))
                    .map(VerificationMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(single, "api.confirm(mapToPhoneNu\u2026          )\n            }");
            return single;
        }
        // Without a prior login there is no number to verify, so the error is returned as a failed
        // Single instead of being thrown.
        Single<VerificationData> single2 = Single.error(new NoValidPhoneNumberException());
        Intrinsics.checkExpressionValueIsNotNull(single2, "Single.error(NoValidPhoneNumberExists())");
        return single2;
    }

    @NotNull
    @Override
    public Single<User> signUp(@NotNull Profile profile, @Nullable Referrer referrer) {
        Intrinsics.checkParameterIsNotNull(profile, "profile");
        // The referrer may be null and is passed to the request mapping as is.
        Single<User> single = registrationApi
                .completeRegistration(FaqMapper.mapToCompleteRegistrationRequestDto(profile, referrer))
                .map(UserMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "api.completeRegistration\u2026a.user.toUser()\n        }");
        return single;
    }

    @Nullable
    @Override
    public Object approveTac(int tacVersion, @NotNull Continuation<? super Unit> continuation) {
        // Bridges a suspend API call: if the call suspends, the suspension marker is returned so
        // the caller suspends too; otherwise the call's result is dropped and Unit is returned.
        Object obj = registrationApi.approveTac(new ApproveTacRequestDto(tacVersion), (Continuation) continuation);
        return obj == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
    }

    @Override
    public void addAccount(@NotNull String accessToken) {
        Intrinsics.checkParameterIsNotNull(accessToken, "token");
        // Hands the token to the account manager; nothing is kept here.
        accountManager.addAccount(accessToken);
    }

    public static final class UserMapper<T, R> implements Function {
        public static final UserMapper INSTANCE = new UserMapper<>();

        @Override
        public Object apply(Object o) {
            return apply((ApiResponse) o);
        }

        public final User apply(@NotNull ApiResponse<CompleteRegistrationResponseDto> response) {
            Intrinsics.checkParameterIsNotNull(response, "it");
            // Sets the registered flag on the response DTO before mapping it, so the mapping reads
            // a user already marked as registered.
            response.getData().getUser().setRegistered(true);
            return DtoMapper.toUser(response.getData().getUser());
        }
    }

    public static final class VerificationMapper<T, R> implements Function {
        public static final VerificationMapper INSTANCE = new VerificationMapper<>();

        @Override
        public Object apply(Object o) {
            return apply((ApiResponse) o);
        }

        public final VerificationData apply(@NotNull ApiResponse<VerificationData2> response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            // Builds the result from three parts of the same response: the mapped user, the token
            // and the terms data.
            return new VerificationData(DtoMapper.toUser(response.getData().getUser()), response.getData().getToken(), response.getData().getTac());
        }
    }
}
