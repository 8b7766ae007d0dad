package app.presenter;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class NewMessageErrorLogger<T> implements Consumer<Throwable> {

    public static final NewMessageErrorLogger INSTANCE = new NewMessageErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        Timber.d(throwable.getMessage(), new Object[0]);
    }
}
