/*
 * A use case with no input that reads the support phone number from a `TextStore2` store and
 * returns it as a `Single` of `String`, with execution and result threads supplied through the
 * `UseCase` base.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import domain.UseCase;

import app.course.TextStore2;

import io.reactivex.Single;

public final class GetSupportPhoneNumber extends UseCase<String, Void> {

    public final TextStore2 supportPhoneNumberDataStore;

    public GetSupportPhoneNumber(UseCaseExecutor useCaseExecutor,
                                 PostExecutionThread postExecutionThread,
                                 TextStore2 supportPhoneNumberDataStore) {
        super(useCaseExecutor, postExecutionThread);
        // The Kotlin null checks run after `super`. A null argument throws at construction, but
        // only after the base constructor has already received it.
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(supportPhoneNumberDataStore,
                "supportPhoneNumberDataStore");
        this.supportPhoneNumberDataStore = supportPhoneNumberDataStore;
    }

    @Override
    public Single<String> interact(Void aVoid) {
        // `toSingle` adapts the store's `get()` result to the `Single` type that `interact` must
        // return.
        Single<String> single = supportPhoneNumberDataStore.get().toSingle();
        Intrinsics.checkExpressionValueIsNotNull(single, "supportPhoneNumberDataStore.get().toSingle()");
        return single;
    }

}
