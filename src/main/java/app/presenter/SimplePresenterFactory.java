/*
 * Dagger factory for ApproveButtonPresenter. The presenter has a no-argument constructor, so get
 * only creates a new instance and applies the members injector to it.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SimplePresenterFactory implements Factory<ApproveButtonPresenter> {
    public final MembersInjector<ApproveButtonPresenter> membersInjector;

    public SimplePresenterFactory(MembersInjector<ApproveButtonPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public ApproveButtonPresenter get() {
        // A new presenter is built on each call; any dependencies it has can only come from the
        // members injector.
        return MembersInjectors.injectMembers(this.membersInjector, new ApproveButtonPresenter());
    }

    public static Factory<ApproveButtonPresenter> create(MembersInjector<ApproveButtonPresenter> membersInjector) {
        return new SimplePresenterFactory(membersInjector);
    }
}
