package app.drive.data;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.Credential;
import taxi.tap30.driver.core.entity.DeviceInfo;
import taxi.tap30.driver.core.entity.Profile;
import taxi.tap30.driver.core.entity.Referrer;
import taxi.tap30.driver.core.entity.User;
import taxi.tap30.driver.core.entity.VerificationData;
import io.reactivex.Completable;

public interface AuthService {

    /**
     * Start user log in
     */
    Completable login(Credential credential);


    /**
     * Add a new account
     */
    void addAccount(String phoneNumber);

    /**
     * Suspending call seen from Java: the Object returned is the result or the suspension marker,
     * and completion arrives through the continuation as Unit.
     */
    Object approveTac(int version, Continuation<? super Unit> continuation);

    Single<User> signUp(Profile profile, Referrer referrer);

    Single<VerificationData> confirm(String phoneNumber, DeviceInfo device, String code);


}
