package app.presenter;

import app.message.GetUnreadMessageCount;
import app.message.ObserveMessageEventsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageCountPresenterFactory implements Factory<MessageCountPresenter> {

    public final MembersInjector<MessageCountPresenter> injector;

    public final Provider<ObserveMessageEventsUseCase> observeMessageUseCaseProvider;

    public final Provider<GetUnreadMessageCount> getUnreadCountProvider;

    public MessageCountPresenterFactory(MembersInjector<MessageCountPresenter> injector, Provider<ObserveMessageEventsUseCase> observeMessageUseCaseProvider, Provider<GetUnreadMessageCount> getUnreadCountProvider) {
        this.injector = injector;
        this.observeMessageUseCaseProvider = observeMessageUseCaseProvider;
        this.getUnreadCountProvider = getUnreadCountProvider;
    }

    public static Factory<MessageCountPresenter> create(MembersInjector<MessageCountPresenter> injector, Provider<ObserveMessageEventsUseCase> observeMessageUseCaseProvider, Provider<GetUnreadMessageCount> getUnreadCountProvider) {
        return new MessageCountPresenterFactory(injector, observeMessageUseCaseProvider, getUnreadCountProvider);
    }

    @Override
    public MessageCountPresenter get() {
        return MembersInjectors.injectMembers(
                injector,
                new MessageCountPresenter(
                        observeMessageUseCaseProvider.get(),
                        getUnreadCountProvider.get()
                )
        );
    }
}
