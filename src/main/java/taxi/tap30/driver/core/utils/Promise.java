/*
 * Holds a result that callbacks can wait for. then() runs a callback at once when a live result
 * exists and otherwise queues it. resolve() stores the value and drains the queue, reject() only
 * marks failure, and reset() returns every field to its initial state. The result is kept through
 * a WeakReference, so once the value is collected the promise counts as unresolved again and later
 * then() calls queue instead of running.
 */
package taxi.tap30.driver.core.utils;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Promise<T> {
    public List<Function1<T, Unit>> callbacks = new ArrayList<>();
    public boolean rejected;
    public boolean resolved;
    // Held weakly so the promise does not keep the resolved value alive
    public WeakReference<T> result;

    public final WeakReference<T> getResult() {
        return this.result;
    }

    public final void setResult(WeakReference<T> reference) {
        this.result = reference;
    }

    public final List<Function1<T, Unit>> getCallbacks() {
        return this.callbacks;
    }

    public final void setCallbacks(List<Function1<T, Unit>> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.callbacks = list;
    }

    public final boolean getResolved() {
        return this.resolved;
    }

    public final void setResolved(boolean z) {
        this.resolved = z;
    }

    public final boolean getRejected() {
        return this.rejected;
    }

    public final void setRejected(boolean z) {
        this.rejected = z;
    }

    @SuppressWarnings("unchecked")
    public void then(Function1<? super T, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "callback");
        // isResolved needs both the flag and a live value, so a collected result sends the
        // callback to the queue, where it waits for another resolve.
        if (isResolved()) {
            WeakReference<T> reference = getResult();
            T value = reference != null ? reference.get() : null;
            // Covers the value being collected between isResolved and this read.
            if (value == null) {
                Intrinsics.throwNpe();
            }
            function1.invoke(value);
        } else {
            this.callbacks.add((Function1<T, Unit>) function1);
        }
    }

    public void resolve(T value) {
        if (!getRejected()) {
            this.result = new WeakReference<>(value);
            this.resolved = true;
            // Callbacks run synchronously in the order they were added, and the list is cleared
            // afterwards, so each queued callback runs once per resolve.
            Iterator<Function1<T, Unit>> iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                iterator.next().invoke(value);
            }
            this.callbacks.clear();
            return;
        }
        throw new IllegalStateException("Promise already rejected");
    }

    public void reject() {
        // Rejecting notifies nobody: queued callbacks stay in the list until reset, because
        // resolve throws once the flag is set.
        if (!getResolved()) {
            this.rejected = true;
            return;
        }
        throw new IllegalStateException("Promise already resolved");
    }

    public void reset() {
        this.callbacks.clear();
        this.resolved = false;
        this.rejected = false;
        this.result = null;
    }

    public boolean isResolved() {
        if (getResolved()) {
            WeakReference<T> reference = getResult();
            if ((reference != null ? reference.get() : null) != null) {
                return true;
            }
        }
        return false;
    }

    public boolean isRejected() {
        return getRejected();
    }
}
