/*
 * Produces SplashPresenter instances. get() calls the no-argument constructor and then lets the
 * members injector fill in the presenter's injected members, the only dependencies this factory
 * handles.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EmptyFactory implements Factory<SplashPresenter> {
    public final MembersInjector<SplashPresenter> membersInjector;

    public EmptyFactory(MembersInjector<SplashPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector) {
        return new EmptyFactory(membersInjector);
    }

    @Override
    public SplashPresenter get() {

        return MembersInjectors.injectMembers(membersInjector, new SplashPresenter());
    }
}
