/*
 * Fetches the current User from DriverRepository, stores it in the UserStore, and emits only that
 * user's Profile. Both collaborators are fixed at construction, and the Void input is ignored.
 */
package app.driver.usecase;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.DriverRepository;
import app.drive.data.UserStore;

import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.Profile;
import taxi.tap30.driver.core.entity.User;

public final class GetDriverProfileUseCase extends UseCase<Profile, Void> {
    public final DriverRepository driverRepository;
    public final UserStore userDataStore;

    public GetDriverProfileUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository, UserStore userStore) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "driverRepository");
        Intrinsics.checkParameterIsNotNull(userStore, "userDataStore");
        this.driverRepository = driverRepository;
        this.userDataStore = userStore;
    }

    @Override
    public Single<Profile> interact(Void v) {
        // Caches the fetched user before handing out its profile.
        Single<Profile> map = this.driverRepository.getUser().map(new Function<User, Profile>() {
            @Override
            public Profile apply(User user) {
                // RxJava never passes null to map, so this check guards the Kotlin non-null
                // contract and does not filter anything.
                Intrinsics.checkParameterIsNotNull(user, "user");
                // Runs once for each successful emission, before the profile is returned. If
                // getUser fails, the store is left untouched and the error passes through.
                GetDriverProfileUseCase.this.userDataStore.setUser(user);
                return user.getProfile();
            }
        });
        // Kotlin's non-null assertion on the built Single; the string is only the message used if
        // the assertion fails.
        Intrinsics.checkExpressionValueIsNotNull(map, "driverRepository.getUser…       user.profile\n    }");
        return map;
    }
}
