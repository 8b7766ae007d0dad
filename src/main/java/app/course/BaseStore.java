/*
 * Holds one in-memory value of type M, with an optional fallback value, and exposes it through
 * RxJava types. save stores a non-null value and pushes it to the updates subject, so current
 * subscribers of onUpdate see each saved value. get and isEmpty both read through getModel, which
 * returns the fallback when no value is stored.
 */
package app.course;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public class BaseStore<M> implements Store<M> {

    /**
     * Subject behind onUpdate; only save emits to it, so subscribers see values saved after they
     * subscribed.
     */
    public final PublishSubject<M> updates;
    public M model;
    public M defaultModel;

    public BaseStore() {
        PublishSubject<M> create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create<M>()");
        this.updates = create;
    }

    public final void setModel(M m) {
        this.model = m;
    }

    /**
     * Returns the stored value, or the default when none is stored; after clear this still yields
     * the default.
     */
    public final M getModel() {
        M m = this.model;
        return m != null ? m : getDefaultValue();
    }

    public M getDefaultValue() {
        return this.defaultModel;
    }

    public void setDefaultValue(M m) {
        this.defaultModel = m;
    }

    @Override
    public Single<Boolean> isEmpty() {
        // Deferred so the check runs at subscription time; it reports false whenever a default is
        // set, even after clear.
        Single<Boolean> defer = Single.defer(() -> Single.just(getModel() == null));
        Intrinsics.checkExpressionValueIsNotNull(defer, "Single.defer {\n         …(model == null)\n        }");
        return defer;
    }

    @Override
    public Maybe<M> get() {
        // onSuccess ends the Maybe, so the later onComplete only matters when there was nothing to
        // emit.
        Maybe<M> create = Maybe.create(emitter -> {
            // Emits the current model (or default) if present, then completes
            if (getModel() != null) {
                Timber.d("Get " + getModel(), new Object[0]);
                M current = getModel();
                emitter.onSuccess(current);
            }
            emitter.onComplete();
        });
        Intrinsics.checkExpressionValueIsNotNull(create, "Maybe.create { emitter -\u2026er.onComplete()\n        }");
        return create;
    }

    @Override
    public void save(M m) {
        // Null is dropped: nothing is stored and nothing is emitted, since an RxJava subject
        // rejects null.
        if (m != null) {
            Timber.d("Save " + m, new Object[0]);
            this.model = m;
            this.updates.onNext(m);
        }
    }

    @Override
    public void clear() {
        // Only the stored value is dropped; defaultModel stays, and no update is emitted.
        this.model = null;
    }

    @Override
    public PublishSubject<M> onUpdate() {
        return this.updates;
    }
}
