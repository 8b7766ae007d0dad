/*
 * Keeps an inbox view filled with driver messages. Attaching a view first redisplays any list
 * cached from an earlier fetch. It then fetches fresh messages and subscribes to the new-message
 * bus, and every bus event triggers another fetch. A successful fetch replaces the cached messages
 * and defers a show action; a failure is logged and deferred as an error. Opening a message
 * records its id and defers showing that message.
 */
package app.presenter;

import app.bus.NewMessageReceiveBus;
import event.NewMessageEvent;
import app.driver.usecase.GetDriverMessagesUseCase;
import core.mvp.BasePresenter;
import driver.ui.InboxView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.core.entity.DriverInboxMessage;
import timber.log.Timber;

public final class DriverMessagesPresenter extends BasePresenter<InboxView> {
    public final GetDriverMessagesUseCase getDriverMessages;
    public final NewMessageReceiveBus newMessageReceiveBus;
    /**
     * Each id is added at most once, in the order it was first clicked.
     */
    public ArrayList<Integer> selectedMessageIds;
    /**
     * Kept so the next subscribeToNewMessages call can dispose the previous bus listener before it
     * subscribes again.
     */
    public Disposable newMessageSubscription;
    /**
     * Null until the first successful fetch; onViewAttached relies on that null to decide whether
     * a cached list exists to redisplay.
     */
    public List<DriverInboxMessage> messages;

    public DriverMessagesPresenter(GetDriverMessagesUseCase getDriverMessages, NewMessageReceiveBus newMessageReceiveBus) {
        Intrinsics.checkParameterIsNotNull(getDriverMessages, "getDriverMessages");
        Intrinsics.checkParameterIsNotNull(newMessageReceiveBus, "newMessageReceiveBus");
        this.getDriverMessages = getDriverMessages;
        this.newMessageReceiveBus = newMessageReceiveBus;
        this.selectedMessageIds = new ArrayList<>();
    }

    /**
     * Disposing the previous subscription first leaves only one bus listener after repeated
     * attaches, so each event triggers one fetch instead of one per attach.
     */
    public final void subscribeToNewMessages() {
        Disposable disposable = this.newMessageSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        addSubscription(this.newMessageSubscription = this.newMessageReceiveBus.toObservable().subscribe(new Consumer<NewMessageEvent>() {
            @Override
            public final void accept(NewMessageEvent event) {
                fetchMessages();
            }
        }, DriverMessagesPresenter$ErrorLoggingConsumer.INSTANCE));
    }

    public final void fetchMessages() {
        // Calls are independent: if two fetches overlap, whichever succeeds last sets messages.
        addSubscription(this.getDriverMessages.execute(null).subscribe(new Consumer<List<DriverInboxMessage>>() {
            @Override
            public final void accept(List<DriverInboxMessage> list) {
                DriverMessagesPresenter driverMessagesPresenter = DriverMessagesPresenter.this;
                Intrinsics.checkExpressionValueIsNotNull(list, "messages");
                driverMessagesPresenter.messages = list;
                defer(new DriverMessagesPresenter$ShowMessagesAction(list));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                DriverMessagesPresenter driverMessagesPresenter = DriverMessagesPresenter.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                driverMessagesPresenter.handleError("An error occurred trying to get driver messages", it);
            }
        }));
    }

    /**
     * The contains check keeps duplicates out of selectedMessageIds; clicking the same message
     * twice records it once but defers the detail display twice.
     */
    public final void onGoToDetailsClicked(final int messageId) {
        if (!this.selectedMessageIds.contains(Integer.valueOf(messageId))) {
            this.selectedMessageIds.add(Integer.valueOf(messageId));
        }
        final class ShowDetailedMessage extends Lambda implements Function1 {
            ShowDetailedMessage() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((InboxView) o);
                return Unit.INSTANCE;
            }

            /**
             * Ignores its view argument and calls getView() again, skipping the display when that
             * returns null; messageId is used as the index into messages.
             */
            public final void invoke(InboxView it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                InboxView inboxView = getView();
                if (inboxView != null) {
                    inboxView.showDetailedMessage(messages.get(messageId));
                }
            }

        }
        defer(new ShowDetailedMessage());
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
    }

    @Override
    public void onViewAttached(InboxView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewAttached(view);
        // The cached list is redisplayed only when it exists and is non-empty; an empty or
        // never-fetched list shows nothing until fetchMessages returns.
        Collection collection = this.messages;
        if (collection != null) {
            if (collection == null) {
                Intrinsics.throwUninitializedPropertyAccessException("messages");
            }
            if (!collection.isEmpty()) {
                final class ShowMessages extends Lambda implements Function1 {
                    ShowMessages() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((InboxView) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(InboxView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        it.showMessages(messages);
                    }

                }
                defer(new ShowMessages());
            }
        }
        // Every attach triggers at least one fetch, and it starts before the bus subscription is
        // made.
        fetchMessages();
        subscribeToNewMessages();
    }

    /**
     * Only the string form reaches Timber.e; getMessage() may be null, which concatenates as
     * "null". The view only gets onError and no details.
     */
    public final void handleError(String message, Throwable throwable) {
        Timber.e(message + " , " + throwable.getMessage());
        final class ShowError extends Lambda implements Function1 {
            ShowError() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((InboxView) o);
                return Unit.INSTANCE;
            }

            /**
             * Like ShowDetailedMessage, this ignores the passed view and calls onError on
             * getView() only when it returns a non-null view.
             */
            public final void invoke(InboxView it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                InboxView inboxView = getView();
                if (inboxView != null) {
                    inboxView.onError();
                }
            }

        }
        defer(new ShowError());
    }


}
