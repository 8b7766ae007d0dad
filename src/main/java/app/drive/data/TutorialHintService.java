package app.drive.data;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.tutorial.TutorialKey;

import taxi.tap30.driver.core.entity.Course;
import io.reactivex.Completable;
import kotlinx.coroutines.channels.ReceiveChannel;

public interface TutorialHintService {

    void setUnseenVideoCount(int count);

    /**
     * Two getUnseenVideoCount overloads exist: this one returns an int synchronously, while the
     * Continuation overload suspends and yields a boxed Integer.
     */
    int getUnseenVideoCount();

    boolean canShowHint(TutorialKey.LocalizedKey hint);

    List<TutorialKey.LocalizedKey> getTutorialHints();

    Object viewTutorialHints(List<? extends TutorialKey.LocalizedKey> viewed, Continuation<? super Unit> $completion);

    Object viewFullPageTutorial(Continuation<? super Unit> $completion);

    Object fetchTutorialHints(Continuation<? super List<? extends TutorialKey>> $completion);

    Object getUnseenVideoCount(Continuation<? super Integer> $completion);

    Completable updateVideoStatus(String res);

    ReceiveChannel<Integer> observeUnseenVideoCountUpdates();

    Single<List<Course>> getTutorialCourses();

}
