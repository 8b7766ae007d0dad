package app.binding;

/**
 * Ties a view to the presenter that a provider of type P supplies: set up, attach, detach and
 * release.
 */
public interface ViewBinder<V, P> {

    void initialize(V view);

    void initialize(V view, P presenterProvider);

    void attachView(V view);

    void detachView();

    void destroy(V view);
}
