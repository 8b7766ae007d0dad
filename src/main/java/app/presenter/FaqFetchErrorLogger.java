/*
 * Logs a failure's message at debug level and swallows it; HelpPresenter.getTicketsCount passes
 * the shared INSTANCE as its error consumer, so nothing reaches the view.
 */
package app.presenter;

import com.orhanobut.logger.Logger;
import io.reactivex.functions.Consumer;

public final class FaqFetchErrorLogger<T> implements Consumer<Throwable> {
    public static final FaqFetchErrorLogger INSTANCE = new FaqFetchErrorLogger();

    public final void accept(Throwable throwable) {
        Logger.d("An error occurred during fetching faq list from server. " + throwable.getMessage(), new Object[0]);
    }
}
