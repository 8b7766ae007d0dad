/*
 * Store for profile page data whose updateProfilePage replaces the stored value by clearing and
 * then saving it, which also emits it to onUpdate subscribers. The update happens when the method
 * is called, not on subscription, since the returned Completable is already complete.
 */
package app.course;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.core.entity.ProfilePageData;

public final class ProfilePageStore extends BaseStore<ProfilePageData> {
    public final Completable updateProfilePage(ProfilePageData profilePageData) {
        Intrinsics.checkParameterIsNotNull(profilePageData, "profilePageData");
        clear();
        save(profilePageData);
        Completable complete = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(complete, "Completable.complete()");
        return complete;
    }
}
