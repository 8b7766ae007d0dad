/*
 * Shows the driver's inbox messages in a RecyclerView list and hands list taps and lifecycle
 * events to a DriverMessagesPresenter. Dependencies are injected through the MessagesComponent
 * built by getComponentBuilder, and mvpDelegate is initialized in onCreateView, attaches the view
 * in onAttach, detaches it in onDetach and is destroyed in onDestroy. Once the view exists,
 * onViewCreated builds the adapter; showMessages pushes new items into it and showDetailedMessage
 * pushes a DetailedMessageController. The presenter and recyclerView fields follow Kotlin lateinit
 * rules, so reading them through their getters throws while they are still unset.
 */
package taxi.tap30.driver.ui.controller;

import kotlin.jvm.internal.Intrinsics;

import transition.TransitionOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.di.MessagesComponent;

import java.util.List;

import app.injection2.MessagesPresenterBinder;

import taxi.tap30.driver.R;

import app.navigation3.BaseController;

import app.presenter.DriverMessagesPresenter;

import app.scope3.MessagesBuilder;

import javax.inject.Provider;

import driver.ui.InboxView;

import taxi.tap30.driver.core.entity.DriverInboxMessage;
import taxi.tap30.driver.ui.adapter.MessagesAdapter;

public final class MessagesController extends BaseController<MessagesComponent> implements InboxView {
    @BindView(R.id.recyclerview_messages)
    public RecyclerView recyclerView;
    public final int layoutId = R.layout.controller_messages;
    public MessagesAdapter adapter;
    public DriverMessagesPresenter presenter;
    // Ties the presenter to this controller's view lifecycle
    public MessagesPresenterBinder mvpDelegate = new MessagesPresenterBinder();
    /**
     * Starts as null; whatever value it holds when onCreateView runs is what
     * mvpDelegate.initialize receives.
     */
    public Provider<DriverMessagesPresenter> presenterProvider = null;

    /**
     * Called from onViewCreated after super; recyclerView must already be set by then, or the
     * lateinit check below throws.
     */
    public final void setupAdapter() {
        Context applicationContext = this.getApplicationContext();
        // A null application context ends here with a NullPointerException, matching Kotlin's !!
        // operator, so the check on the next line cannot fail.
        if (applicationContext == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext!!");
        MessagesAdapter.OnItemClickListener listener = new MessagesAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                // The adapter reports only a position and the presenter works out which message
                // that is; getPresenter throws if no presenter has been set yet.
                MessagesController.this.getPresenter().onGoToDetailsClicked(index);
            }
        };
        adapter = new MessagesAdapter(applicationContext, listener);
        RecyclerView list = this.recyclerView;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        // LinearLayoutManager with only a context lays items out in a vertical list.
        Context layoutContext = this.getApplicationContext();
        list.setLayoutManager(new LinearLayoutManager(layoutContext));
        // recyclerView is read and checked again, matching Kotlin's lateinit check on every
        // access.
        list = this.recyclerView;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        list.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public final DriverMessagesPresenter getPresenter() {
        DriverMessagesPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return presenter;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        return recyclerView;
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view);
        this.setupAdapter();
    }

    public final void setPresenter(DriverMessagesPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "<set-?>");
        this.recyclerView = recyclerView;
    }

    @Override
    public void showDetailedMessage(DriverInboxMessage driverInboxMessage) {
        Intrinsics.checkParameterIsNotNull(driverInboxMessage, "driverInboxMessage");
        this.pushController(new DetailedMessageController(driverInboxMessage), new TransitionOptions(false), new TransitionOptions(false));
    }

    @Override
    public void showMessages(List<DriverInboxMessage> messages) {
        Intrinsics.checkParameterIsNotNull(messages, "messages");
        // Before setupAdapter has run, adapter is null and these messages are dropped, not queued.
        MessagesAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setItems(messages);
        }

    }

    @Override
    public MessagesBuilder getComponentBuilder() {
        // A new builder is created from the application context on each call.
        return new MessagesBuilder(this.getApplicationContext());
    }

    @Override
    public void injectDependencies(MessagesComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        component.injectTo(this);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        // The presenter gets this view after super's attach work, while onDetach below does the
        // reverse and detaches before super.
        this.mvpDelegate.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // The delegate is initialized with this controller and presenterProvider only after super
        // has produced the view.
        this.mvpDelegate.initialize(this, this.presenterProvider);
        return view;
    }

    @Override
    public void onDestroy() {
        // The delegate is destroyed before super.onDestroy runs.
        this.mvpDelegate.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onDetach(View view) {
        this.mvpDelegate.detachView();
        super.onDetach(view);
    }

    @Override
    public void onError() {
    }

    @Override
    public void showLoading() {
    }

}
