/*
 * Contract for a reactive holder of a single value of type M.
 */
package app.course;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface Store<M> {

	Single<Boolean> isEmpty();

	Maybe<M> get();

	void save(M data);

	void clear();

	Observable<M> onUpdate();
}
