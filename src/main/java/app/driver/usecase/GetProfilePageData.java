/*
 * Provides the profile page data held in the profile page store as a parameterless use case that
 * returns a Single.
 */
package app.driver.usecase;

import io.reactivex.Single;

import domain.UseCase;
import app.course.ProfilePageStore;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import taxi.tap30.driver.core.entity.ProfilePageData;

public final class GetProfilePageData extends UseCase<ProfilePageData, Void> {
    public final ProfilePageStore profilePageDataStore;

    public GetProfilePageData(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, ProfilePageStore profilePageDataStore) {
        super(useCaseExecutor, postExecutionThread);
        this.profilePageDataStore = profilePageDataStore;
    }

    @Override
    public Single<ProfilePageData> interact(Void param) {
        // The store's get() result is adapted with toSingle to fit the UseCase contract. Nothing
        // is cached or transformed in this class.
        Single<ProfilePageData> single = profilePageDataStore.get().toSingle();
        return single;
    }
}
