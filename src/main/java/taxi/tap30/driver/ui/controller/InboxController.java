/*
 * Shows the latest inbox message on a one-line bar and opens the full message list when the bar or
 * its details icon is tapped. The view fields and the lightBlue color are filled by ButterKnife
 * binding. The presenter machinery goes through delegate: onCreateView initializes it with
 * presenterFactory, onAttach and onDetach attach and detach this controller as its view, and
 * onDestroy tears it down. setLastMessage and applyUnreadMessageMode are the entry points that
 * update the bar. The getters throw rather than return an unset field.
 */
package taxi.tap30.driver.ui.controller;

import kotlin.jvm.internal.Intrinsics;

import com.bluelinelabs.conductor.RouterTransaction;

import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.navigation3.BaseController;
import app.scope3.InboxBuilder;
import app.di.InboxComponent;
import app.injection2.InboxPresenterLoader;
import app.presenter.InboxUnreadPresenter;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

import driver.ui.LastMessageView;

import mgvbxdn.rjvvofi.iac.sgpcyqet.R;

import javax.inject.Provider;

import taxi.tap30.driver.core.entity.DriverInboxMessage;

public final class InboxController extends BaseController <InboxComponent> implements LastMessageView {

    public InboxUnreadPresenter presenter;

    /**
     * Null until the binding fills it and again after unbind; getRootLayout turns that state into
     * an exception.
     */
    @BindView(R.id.linearlayout_inbox_container) public LinearLayout rootLayout;
    /**
     * Resolved from resources when the view is bound. It stays 0 until then and is not reset by
     * unbind.
     */
    @BindColor(taxi.tap30.api.R.color.light_blue_opacity) public int lightBlue;
    @BindView(R.id.textview_last_message) public TextView lastMessageTextView;

    public final int layoutResId = R.layout.controller_inbox;
    public InboxPresenterLoader delegate = new InboxPresenterLoader();
    /**
     * Starts null and is handed to delegate.initialize as is in onCreateView, so a value set after
     * the view is created is not seen by the delegate.
     */
    public Provider<InboxUnreadPresenter> presenterFactory = null;

    @Override
    public void applyUnreadMessageMode() {
        // If no view is bound, getRootLayout throws instead of failing on null.
        getRootLayout().setBackgroundColor(lightBlue);
    }

    /**
     * Fields are null before binding and after unbind. Those cases go to
     * Intrinsics.throwUninitializedPropertyAccessException instead of returning null.
     */
    public final TextView getLastMessageTextView() {
        TextView textView = this.lastMessageTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastMessageTextView");
        }

        return textView;
    }

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    public final InboxUnreadPresenter getPresenter() {
        InboxUnreadPresenter inboxUnreadPresenter = this.presenter;
        if (inboxUnreadPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return inboxUnreadPresenter;
    }

    public final LinearLayout getRootLayout() {
        LinearLayout linearLayout = this.rootLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
        }

        return linearLayout;
    }

    @OnClick({R.id.imageview_inbox_details})
    public final void navigateToInboxDetails() {
        // Navigation goes through the parent controller's router, so this controller works as an
        // embedded child. With no BaseController parent, the tap does nothing.
        Controller parentController = getParentController();
        if (!(parentController instanceof BaseController))
            parentController = null;

        BaseController baseController = (BaseController) parentController;
        // The push is also skipped while the parent reports isSwapping.
        if (baseController != null && !baseController.isSwapping()) {
            Router router = baseController.getRouter();
            // The false argument tells the push handler to keep the outgoing view in the
            // hierarchy; the pop handler uses the default.
            RouterTransaction routerTransaction = RouterTransaction.with(new MessagesController())
                    .pushChangeHandler(new HorizontalChangeHandler(false))
                    .popChangeHandler(new HorizontalChangeHandler());
            router.pushController(routerTransaction);
        }

    }

    @OnClick({R.id.linearlayout_inbox_container})
    public final void onInboxContainerClick() {
        // Tapping anywhere on the container does the same as tapping the details icon.
        this.navigateToInboxDetails();
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view);
        TextView textView = this.lastMessageTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastMessageTextView");
        }
        // A TextView runs marquee scrolling only while selected, when its layout asks for marquee
        // ellipsizing.
        textView.setSelected(true);
    }

    @Override
    public void setLastMessage(DriverInboxMessage lastDashboardMessage) {
        Intrinsics.checkParameterIsNotNull(lastDashboardMessage, "lastDashboardMessage");
        // An empty message leaves the previous text in place. Otherwise title and message are
        // joined: title "Bonus" and message "Paid" give "Bonus : Paid".
        if (!Intrinsics.areEqual(lastDashboardMessage.getMessage(), "")) {
            String lastMessageText = lastDashboardMessage.getTitle() + " : " + lastDashboardMessage.getMessage();
            TextView textView = this.lastMessageTextView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lastMessageTextView");
            }
            textView.setText(lastMessageText);
        }

    }

    public final void setLastMessageTextView(TextView lastMessageTextView) {
        // The setters reject null, matching the getters' rule that these fields hold a value once
        // set.
        Intrinsics.checkParameterIsNotNull(lastMessageTextView, "<set-?>");
        this.lastMessageTextView = lastMessageTextView;
    }

    public final void setPresenter(InboxUnreadPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public final void setRootLayout(LinearLayout rootLayout) {
        Intrinsics.checkParameterIsNotNull(rootLayout, "<set-?>");
        this.rootLayout = rootLayout;
    }

    @Override
    public InboxBuilder getComponentBuilder() {
        return new InboxBuilder(this.getApplicationContext());
    }

    @Override
    public void injectDependencies(InboxComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        component.injectTo(this);
    }

    @Override
    public void onAttach(View view) {
        // Attach runs after super, while detach and destroy run before super, so the delegate's
        // work sits inside the controller's own lifecycle steps.
        super.onAttach(view);
        this.delegate.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // The view is created first and the delegate is initialized after it, with
        // presenterFactory as it stands at this moment.
        this.delegate.initialize(this, this.presenterFactory);
        return view;
    }

    @Override
    public void onDestroy() {
        this.delegate.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onDetach(View view) {
        this.delegate.detachView();
        super.onDetach(view);
    }
}
