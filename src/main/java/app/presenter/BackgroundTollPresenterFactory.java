/*
 * Dagger factory for BackgroundTollPresenter. Each get() call fetches a PayBackgroundTollUseCase
 * from p0Provider and a ThrowableParser from p1Provider, constructs the presenter with them in
 * that order, and runs members injection on it before returning it.
 */
package app.presenter;

import core.errors.ThrowableParser;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;
import app.driver.usecase.PayBackgroundTollUseCase;

public final class BackgroundTollPresenterFactory implements Factory<BackgroundTollPresenter> {
    public final MembersInjector<BackgroundTollPresenter> membersInjector;
    public final Provider<PayBackgroundTollUseCase> p0Provider;
    public final Provider<ThrowableParser> p1Provider;

    public static Factory<BackgroundTollPresenter> create(MembersInjector<BackgroundTollPresenter> membersInjector, Provider<PayBackgroundTollUseCase> p0Provider, Provider<ThrowableParser> p1Provider) {
        return new BackgroundTollPresenterFactory(membersInjector, p0Provider, p1Provider);
    }

    public BackgroundTollPresenterFactory(MembersInjector<BackgroundTollPresenter> membersInjector, Provider<PayBackgroundTollUseCase> p0Provider, Provider<ThrowableParser> p1Provider) {
        this.membersInjector = membersInjector;
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public BackgroundTollPresenter get() {
        // A fresh presenter is built on every call; nothing is cached here, and both providers are
        // asked again each time.
        return MembersInjectors.injectMembers(this.membersInjector, new BackgroundTollPresenter(this.p0Provider.get(), this.p1Provider.get()));
    }
}
