/*
 * A Dagger factory for DefaultViewStatePresenter: each get() builds a new instance with the
 * no-argument constructor and runs the members injector on it before returning it.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SimpleFactory implements Factory<DefaultViewStatePresenter> {

    /**
     * A MembersInjector, applied to every instance that get() creates.
     */
    public final MembersInjector<DefaultViewStatePresenter> provider;

    public SimpleFactory(MembersInjector<DefaultViewStatePresenter> provider) {
        this.provider = provider;
    }

    @Override
    public DefaultViewStatePresenter get() {
        return MembersInjectors.injectMembers(provider, new DefaultViewStatePresenter());
    }

    public static Factory<DefaultViewStatePresenter> create(MembersInjector<DefaultViewStatePresenter> provider) {
        return new SimpleFactory(provider);
    }
}
