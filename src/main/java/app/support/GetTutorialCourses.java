/*
 * Loads tutorial courses cache-first. `interact` reads the `CourseVideoStatusUpdater` store. If
 * that yields nothing or fails, `fetchTutorialCourses` asks `TutorialHintService` for the list,
 * saves it into the same store, and then emits it. The store is thus both the first source read
 * and the sink for server data, so later calls can be served from it.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import domain.UseCase;

import io.reactivex.functions.Function;

import io.reactivex.SingleSource;

import app.course.CourseVideoStatusUpdater;

import app.drive.data.TutorialHintService;

import io.reactivex.Single;

import java.util.List;

import taxi.tap30.driver.core.entity.Course;

public final class GetTutorialCourses extends UseCase<List<Course>, Void> {

    public final CourseVideoStatusUpdater tutorialDataStore;
    public final TutorialHintService supportRepository;

    public GetTutorialCourses(UseCaseExecutor useCaseExecutor,
                              PostExecutionThread postExecutionThread,
                              CourseVideoStatusUpdater tutorialDataStore,
                              TutorialHintService supportRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(tutorialDataStore, "tutorialDataStore");
        Intrinsics.checkParameterIsNotNull(supportRepository, "supportRepository");
        this.tutorialDataStore = tutorialDataStore;
        this.supportRepository = supportRepository;
    }

    public final Single<List<Course>> fetchTutorialCourses() {

        // `save` runs synchronously inside `flatMap` before `Single.just` re-emits the list, so
        // the store already holds the courses when subscribers get them. An exception from `save`
        // becomes this `Single`'s error.
        Single doOnNext1 = supportRepository.getTutorialCourses()
                .flatMap(new Function<List<? extends Course>, Single<List<? extends Course>>>() {
                    @Override
                    public Single<List<? extends Course>> apply(List<? extends Course> courses) {
                        Intrinsics.checkParameterIsNotNull(courses, "courses");
                        tutorialDataStore.save(courses);
                        return Single.just(courses);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(doOnNext1, "supportRepository.getTut…e.just(courses)\n        }");
        return doOnNext1;

    }

    @Override
    public Single<List<Course>> interact(Void aVoid) {
        // `fetchTutorialCourses()` builds its `Single` here at once, but `switchIfEmpty`
        // subscribes to it only when the store completes empty. `onErrorResumeNext` sits after
        // `switchIfEmpty`, so it also catches errors from that first fetch.
        Single onErrorResumeNext = tutorialDataStore.get().switchIfEmpty(fetchTutorialCourses()).onErrorResumeNext(
                new Function<Throwable, SingleSource<? extends List<? extends Course>>>() {
                    @Override
                    public final Single<List<Course>> apply(Throwable it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return fetchTutorialCourses();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(onErrorResumeNext, "tutorialDataStore.get().…sesFromServer()\n        }");
        return onErrorResumeNext;
    }

}
