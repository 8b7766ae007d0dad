/*
 * Holds the current user in a conflated broadcast channel: setUser replaces the latest value, and
 * each getUser call opens a new subscription that starts from the latest user, if any, and then
 * receives later ones.
 */
package app.repository;

import app.drive.data.UserStore;

import kotlinx.coroutines.channels.ConflatedBroadcastChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import taxi.tap30.driver.core.entity.User;

/**
 * Implement UserStore
 */
public final class UserRepository implements UserStore {
    public final ConflatedBroadcastChannel<User> userSubject = new ConflatedBroadcastChannel<>();

    @Override
    public Flow<User> getUser() {
        // consumeAsFlow makes the returned flow collectable only once, so each collector needs its
        // own getUser call.
        return FlowKt.consumeAsFlow(userSubject.openSubscription());
    }

    @Override
    public void setUser(@NotNull User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        userSubject.offer(user);
    }
}
