package app.presenter;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class EarningErrorLogger<T> implements Consumer<Throwable> {
    public static final EarningErrorLogger INSTANCE = new EarningErrorLogger();

    @Override
    public final void accept(Throwable it) {
        // Logs toString, which gives the class name and message but no stack trace.
        Timber.e(it.toString());
    }
}
