/*
 * Dagger factory for InboxUnreadPresenter. It stores a members injector plus four providers: a
 * message bus, an inbox-info use case, an inbox-info store and the post-execution thread. Each
 * get() call reads all four providers in p0 to p3 order and builds a new presenter from them in
 * that constructor order. It then runs members injection on the presenter before returning it.
 */
package app.presenter;

import app.bus.NewMessageReceiveBus;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import app.course.InboxInfoStore;
import dagger.MembersInjector;
import javax.inject.Provider;
import executor.PostExecutionThread;
import app.driver.usecase.GetInboxInfoUseCase;

public final class InboxUnreadPresenterFactory implements Factory<InboxUnreadPresenter> {
    public final MembersInjector<InboxUnreadPresenter> membersInjector;
    public final Provider<NewMessageReceiveBus> p0Provider;
    public final Provider<GetInboxInfoUseCase> p1Provider;
    public final Provider<InboxInfoStore> p2Provider;
    public final Provider<PostExecutionThread> p3Provider;

    public static Factory<InboxUnreadPresenter> create(MembersInjector<InboxUnreadPresenter> membersInjector, Provider<NewMessageReceiveBus> p0Provider, Provider<GetInboxInfoUseCase> p1Provider, Provider<InboxInfoStore> p2Provider, Provider<PostExecutionThread> p3Provider) {
        return new InboxUnreadPresenterFactory(membersInjector, p0Provider, p1Provider, p2Provider, p3Provider);
    }

    public InboxUnreadPresenterFactory(MembersInjector<InboxUnreadPresenter> membersInjector, Provider<NewMessageReceiveBus> p0Provider, Provider<GetInboxInfoUseCase> p1Provider, Provider<InboxInfoStore> p2Provider, Provider<PostExecutionThread> p3Provider) {
        this.membersInjector = membersInjector;
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
    }

    @Override
    public InboxUnreadPresenter get() {
        // The providers are called left to right, as Java evaluates arguments, so p0Provider is
        // asked first and p3Provider last.
        return MembersInjectors.injectMembers(this.membersInjector, new InboxUnreadPresenter(this.p0Provider.get(), this.p1Provider.get(), this.p2Provider.get(), this.p3Provider.get()));
    }
}
