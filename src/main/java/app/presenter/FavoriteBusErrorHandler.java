package app.presenter;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class FavoriteBusErrorHandler<T> implements Consumer<Throwable> {

    public static final FavoriteBusErrorHandler INSTANCE = new FavoriteBusErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
        Timber.e("Error in listen to favorite destination bus");
    }
}
