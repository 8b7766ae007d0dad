package app.presenter;

import app.bus.NewMessageReceiveBus;
import app.course.InboxInfoStore;
import app.driver.usecase.GetInboxInfoUseCase;
import core.mvp.BasePresenter;
import driver.ui.LastMessageView;
import event.NewMessageEvent;
import executor.PostExecutionThread;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.core.entity.InboxInfo;

public final class InboxUnreadPresenter extends BasePresenter<LastMessageView> {
    public int unreadCount;
    public final NewMessageReceiveBus newMessageReceiveBus;
    public final GetInboxInfoUseCase getInboxInfo;
    public final InboxInfoStore inboxInfoDataStore;
    public final PostExecutionThread postExecutionThread;

    public InboxUnreadPresenter(NewMessageReceiveBus newMessageReceiveBus, GetInboxInfoUseCase getInboxInfo, InboxInfoStore inboxInfoDataStore, PostExecutionThread postExecutionThread) {
        super();
        Intrinsics.checkParameterIsNotNull(newMessageReceiveBus, "newMessageReceiveBus");
        Intrinsics.checkParameterIsNotNull(getInboxInfo, "getInboxInfo");
        Intrinsics.checkParameterIsNotNull(inboxInfoDataStore, "inboxInfoDataStore");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        this.newMessageReceiveBus = newMessageReceiveBus;
        this.getInboxInfo = getInboxInfo;
        this.inboxInfoDataStore = inboxInfoDataStore;
        this.postExecutionThread = postExecutionThread;
    }


    public final void loadInboxInfo() {
        addSubscription(getInboxInfo.execute(null)
                .subscribe(
                        new Consumer<InboxInfo>() {

                            @Override
                            public final void accept(final InboxInfo inboxInfo) {
                                class ShowInboxInfo extends Lambda implements Function1 {
                                    @Override
                                    public Object invoke(Object target) {
                                        invoke((LastMessageView) target);
                                        return Unit.INSTANCE;
                                    }

                                    public final void invoke(LastMessageView it) {
                                        Intrinsics.checkParameterIsNotNull(it, "it");
                                        unreadCount = inboxInfo.getDashboardMessagesCount();
                                        LastMessageView view = getView();
                                        if (view != null) {
                                            view.setLastMessage(inboxInfo.getLastDashboardMessage());
                                        }

                                    }

                                    ShowInboxInfo() {
                                        super(1);
                                    }
                                }

                                defer(new ShowInboxInfo());
                            }
                        },
                        InboxInfoErrorLogger.INSTANCE)
        );
    }

    public final void subscribeNewMessages() {
        addSubscription(newMessageReceiveBus.toObservable()
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        new Consumer<NewMessageEvent>() {

                            @Override
                            public final void accept(final NewMessageEvent event) {
                                ++unreadCount;
                                saveInboxInfo(new InboxInfo(event.getNewMessage(), unreadCount));
                                class ShowNewMessage extends Lambda implements Function1 {
                                    @Override
                                    public Object invoke(Object target) {
                                        invoke((LastMessageView) target);
                                        return Unit.INSTANCE;
                                    }

                                    public final void invoke(LastMessageView it) {
                                        Intrinsics.checkParameterIsNotNull(it, "it");
                                        LastMessageView view = getView();
                                        if (view != null) {
                                            view.applyUnreadMessageMode();
                                        }

                                        view = getView();
                                        if (view != null) {
                                            view.setLastMessage(event.getNewMessage());
                                        }

                                    }

                                    ShowNewMessage() {
                                        super(1);
                                    }
                                }

                                defer(new ShowNewMessage());
                            }
                        },
                        NewMessageErrorLogger.INSTANCE))
        ;
    }

    public final void saveInboxInfo(InboxInfo inboxInfo) {
        inboxInfoDataStore.save(inboxInfo);
    }

    @Override
    public void onViewAttached(LastMessageView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewAttached(view);
        subscribeNewMessages();
        loadInboxInfo();
    }
}
