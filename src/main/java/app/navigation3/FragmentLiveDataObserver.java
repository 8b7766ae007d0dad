/*
 * Adapts a function to a LiveData observer: each non-null value goes to onNext and null values are
 * skipped; BaseFragment uses it for LiveData subscriptions.
 */
package app.navigation3;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentLiveDataObserver<T> implements Observer<T> {
    public final Function1 onNext;

    @Override
    public final void onChanged(T it) {
        if (it != null) {
            Unit unit = (Unit) this.onNext.invoke(it);
        }
    }

    public FragmentLiveDataObserver(Function1 onNext) {
        this.onNext = onNext;
    }
}
