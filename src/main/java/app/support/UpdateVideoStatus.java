/*
 * Updates a course video's status on the server, then mirrors it in the local
 * `CourseVideoStatusUpdater` store. The pair's first value goes to both calls, and its second
 * value is written only to the store. The local write runs only after the server `Completable`
 * completes, so a server error leaves the store unchanged and is passed on to the subscriber.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import kotlin.Pair;

import domain.CompletableUseCase;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

import app.course.CourseVideoStatusUpdater;

import app.drive.data.TutorialHintService;

public final class UpdateVideoStatus extends CompletableUseCase<Pair<String, String>> {

    public final TutorialHintService supportRepository;
    public final CourseVideoStatusUpdater tutorialDataStore;

    public UpdateVideoStatus(UseCaseExecutor useCaseExecutor,
                             PostExecutionThread postExecutionThread,
                             TutorialHintService supportRepository,
                             CourseVideoStatusUpdater tutorialDataStore) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(supportRepository, "supportRepository");
        Intrinsics.checkParameterIsNotNull(tutorialDataStore, "tutorialDataStore");
        this.supportRepository = supportRepository;
        this.tutorialDataStore = tutorialDataStore;
    }

    @Override
    public Completable interact(final Pair<String, String> pair) {
        // A null pair throws `NullPointerException` immediately, before any `Completable` is built
        // or subscribed.
        if (pair == null) {
            Intrinsics.throwNpe();
        }
        Completable completable = supportRepository
                .updateVideoStatus(pair.getFirst())
                .andThen(new CompletableSource() {
                    @Override
                    public final void subscribe(CompletableObserver it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // The store write happens synchronously when this source is subscribed,
                        // and `onComplete` is signalled only after the write returns.
                        tutorialDataStore.updateVideoStatus(pair.getFirst(), pair.getSecond());
                        it.onComplete();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(completable, "supportRepository.update…it.onComplete()\n        }");
        return completable;

    }

}
