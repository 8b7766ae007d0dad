package app.presenter;

import app.message.GetMessageList;
import app.message.ObserveMessageEventsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageListPresenterFactory implements Factory<MessageListPresenter> {

    public final MembersInjector<MessageListPresenter> injector;

    public final Provider<GetMessageList> getMessageListProvider;

    public final Provider<ObserveMessageEventsUseCase> observeMessageUseCaseProvider;

    public MessageListPresenterFactory(MembersInjector<MessageListPresenter> injector, Provider<GetMessageList> getMessageListProvider, Provider<ObserveMessageEventsUseCase> observeMessageUseCaseProvider) {
        this.injector = injector;
        this.getMessageListProvider = getMessageListProvider;
        this.observeMessageUseCaseProvider = observeMessageUseCaseProvider;
    }

    public static Factory<MessageListPresenter> create(MembersInjector<MessageListPresenter> injector, Provider<GetMessageList> getMessageListProvider, Provider<ObserveMessageEventsUseCase> observeMessageUseCaseProvider) {
        return new MessageListPresenterFactory(injector, getMessageListProvider, observeMessageUseCaseProvider);
    }

    @Override
    public MessageListPresenter get() {
        return MembersInjectors.injectMembers(
                injector,
                new MessageListPresenter(
                        getMessageListProvider.get(),
                        observeMessageUseCaseProvider.get()
                )
        );
    }
}
