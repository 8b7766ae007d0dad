/*
 * Controller that shows one inbox message, read from its bundle under "DRIVER_INBOX_MESSAGE". On
 * each attach, bindMessage renders the HTML title and body, a date chosen from today, yesterday or
 * a full Jalali date, and an optional image loaded with Glide. The delegate is initialized when
 * the view is created, attached and detached with the view, and destroyed with the controller.
 */
package taxi.tap30.driver.ui.controller;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.di.DetailedMessageComponent;

import app.injection2.DetailedMessageLoaderPresenter;

import app.driver.ui.res.R;

import app.navigation3.BaseController;

import driver.ui.BlankViewContractA;

import app.scope3.DetailedMessageScreenFactory;

import kotlin.NoWhenBranchMatchedException;

import app.navigation5.IntentHelper;

import app.datetime.JalaliDateTimeKt;

import taxi.tap30.driver.core.entity.DriverInboxMessage;
import taxi.tap30.driver.core.entity.TimeEpoch;

/**
 * Renders a DetailedMessage screen.
 */
public final class DetailedMessageController
        extends BaseController<DetailedMessageComponent>
        implements BlankViewContractA {

    @BindView(R.id.textview_detailedmessage_body)
    public TextView messageBodyTextView;

    @BindView(R.id.textview_detailedmessage_title)
    public TextView messageTitleTextView;

    @BindView(R.id.textview_detailedmessage_date)
    public TextView messageDateTextView;

    @BindView(R.id.imageview_detailedmessage)
    public ImageView messageImageView;

    /**
     * Always holds the detailed-message layout, returned by getLayoutId.
     */
    public final int layoutId;

    /**
     * Constructor
     */
    public DetailedMessageController(Bundle bundle) {
        super(bundle);
        layoutId = R.layout.controller_detailed_message;
        // Reads the message from the key that the message constructor writes. A bundle without
        // that key leaves the field null.
        driverInboxMessage = (DriverInboxMessage) bundle.getSerializable("DRIVER_INBOX_MESSAGE");
    }

    /* mvpDelegate */
    public DetailedMessageLoaderPresenter mvpDelegate =
            new DetailedMessageLoaderPresenter();

    /* injectDependencies */
    @Override
    public void injectDependencies(DetailedMessageComponent component) {
        component.injectTo(this);
    }

    /* component */
    @Override public DetailedMessageScreenFactory getComponentBuilder() {
        return new DetailedMessageScreenFactory(getApplicationContext());
    }


    public DriverInboxMessage driverInboxMessage;

    /**
     * The message also goes into the bundle handed up, so a controller that the router rebuilds
     * from its saved bundle has it too. bindMessage needs this field to be non-null.
     */
    public DetailedMessageController(DriverInboxMessage driverInboxMessage) {
        this(new Bundle());
        getArgs().putSerializable("DRIVER_INBOX_MESSAGE", driverInboxMessage);
        // this(new Bundle()) read from a still-empty bundle and set the field to null, so the
        // message is assigned again here.
        this.driverInboxMessage = driverInboxMessage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // The delegate is initialized only after super has inflated the view.
        mvpDelegate.initialize(this);
        return view;
    }

    public final void bindMessage() {
        // Title and body both go through parseHtml, so their markup is shown as styled text.
        Spanned body = parseHtml(driverInboxMessage.getMessage());
        messageBodyTextView.setText(body);
        messageTitleTextView.setText(parseHtml(driverInboxMessage.getTitle()));
        TimeEpoch date = driverInboxMessage.getDate();
        // With no date, the date view's visibility is left untouched.
        if (date != null) {
            long timeEpoch = date.getTimeEpoch();
            messageDateTextView.setVisibility(View.VISIBLE);
            String formattedDate;
            // TODAY gives the today string, " - " and the time, and YESTERDAY does the same with
            // the yesterday string. OTHER shows only the Jalali date expression. Any enum value
            // not listed reaches default and throws NoWhenBranchMatchedException.
            switch (JalaliDateTimeKt.toTap30Date(timeEpoch)) {
                case TODAY:
                    String today = IntentHelper.getString(this, taxi.tap30.api.R.string.today);
                    String time = JalaliDateTimeKt.toJalaliTimeExpression(timeEpoch);
                    formattedDate = today + " - " + time;
                    break;
                case YESTERDAY:
                    String yesterday = IntentHelper.getString(this, taxi.tap30.api.R.string.yesterday);
                    time = JalaliDateTimeKt.toJalaliTimeExpression(timeEpoch);
                    formattedDate = yesterday + " - " + time;
                    break;
                case OTHER:
                    formattedDate = JalaliDateTimeKt.toJalaliDateExpression(timeEpoch);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            messageDateTextView.setText(formattedDate);
        }
        // The image is loaded only when a URL is present, and otherwise the image view is left as
        // it is.
        loadImage(driverInboxMessage.getImageUrl());
    }

    public final void loadImage(String imageUrl) {
        if (imageUrl != null) {
            Context context = getApplicationContext();
            if (context == null) {
                // A null application context ends here with a NullPointerException instead of
                // reaching Glide.
                Intrinsics.throwNpe();
            }
            Glide.with(context).load(imageUrl).into(messageImageView);
        }
    }

    public final Spanned parseHtml(String html) {
        Spanned spanned;
        // On API 24 and above, compact mode separates block elements with single line breaks.
        // Older versions use the single-argument legacy form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(
                    html,
                    Html.FROM_HTML_MODE_COMPACT
            );
        } else {
            spanned = Html.fromHtml(html);
        }
        return spanned;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }


    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        mvpDelegate.attachView(this);
        // The message is rebound on every attach, refilling the views each time the controller is
        // shown again.
        bindMessage();
    }

    @Override public void onDetach(View view) {
        mvpDelegate.detachView();
        super.onDetach(view);
    }

    @Override public void onDestroy() {
        // The delegate is destroyed before super.onDestroy, while the controller is still intact.
        mvpDelegate.destroy(this);
        super.onDestroy();
    }
}
