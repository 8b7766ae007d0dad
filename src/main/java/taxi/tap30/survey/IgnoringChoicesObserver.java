/*
 * Observer for question lists whose onChanged ignores every value; all callers can share one
 * INSTANCE.
 */
package taxi.tap30.survey;

import androidx.lifecycle.Observer;

import app.survey.choice.QuestionVto;

import java.util.List;

public final class IgnoringChoicesObserver<T> implements Observer<List<QuestionVto>> {
    public static final IgnoringChoicesObserver INSTANCE = new IgnoringChoicesObserver();

    public IgnoringChoicesObserver() {
    }

    @Override
    public final void onChanged(List<QuestionVto> list) {
    }
}
