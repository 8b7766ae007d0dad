package app.injection2;

import androidx.annotation.Nullable;

/**
 * Ties a screen to its presenter: initialize hands over the presenter's provider, then the screen
 * is attached and detached as it is shown, and destroy releases what initialize set up.
 */
public interface ViewBinder<V, P> {
    void initialize(V view, @Nullable P presenterProvider);

    void initialize(V view);

    void attachView(V view);

    void detachView();

    void destroy(V view);
}
