package app.injection2;

import android.content.Context;

import androidx.loader.content.Loader;

import javax.inject.Provider;

import core.mvp.BasePresenter;

/**
 * The fragments' presenter loader (androidx LoaderManager): keeps one presenter, made by the
 * provider on the first start, across configuration changes; a reset destroys it.
 */
public class MonthlyRevenuePresenterLoader<P> extends Loader<P> {
    private final Provider<P> presenterProvider;
    private P presenter;

    public MonthlyRevenuePresenterLoader(Context context, Provider<P> presenterProvider) {
        super(context);
        this.presenterProvider = presenterProvider;
    }

    @Override
    protected void onStartLoading() {
        if (presenter == null) {
            forceLoad();
        } else {
            deliverResult(presenter);
        }
    }

    @Override
    protected void onForceLoad() {
        presenter = presenterProvider.get();
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).onDestroyed();
        }
        presenter = null;
    }
}
