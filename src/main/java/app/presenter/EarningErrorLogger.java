package app.presenter;

import io.reactivex.functions.Consumer;

import com.orhanobut.logger.Logger;

/**
 * Uses toString, so the log line includes the exception class as well as its message, but no
 * stack trace.
 */
public final class EarningErrorLogger implements Consumer<Throwable> {
    public static final EarningErrorLogger INSTANCE = new EarningErrorLogger();

    @Override
    public final void accept(Throwable error) {
        Logger.e(error.toString());
    }
}
