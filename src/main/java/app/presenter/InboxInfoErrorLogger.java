package app.presenter;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class InboxInfoErrorLogger<T> implements Consumer<Throwable> {

    public static final InboxInfoErrorLogger INSTANCE = new InboxInfoErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        Timber.d(throwable.getMessage(), new Object[0]);
    }
}
