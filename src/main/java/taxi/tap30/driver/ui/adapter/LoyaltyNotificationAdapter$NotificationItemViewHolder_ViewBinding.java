/*
 * Resolves the notification row's colors and icon drawables from a Context and writes them
 * straight into the holder's fields, so that bindType can tint each row by its notification type.
 * Only resource values are assigned and no view references are kept, so unbind has nothing to
 * release.
 */
package taxi.tap30.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import taxi.tap30.api.R;

public final class LoyaltyNotificationAdapter$NotificationItemViewHolder_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public LoyaltyNotificationAdapter$NotificationItemViewHolder_ViewBinding(LoyaltyNotificationAdapter.NotificationItemViewHolder notificationItemViewHolder, View view) {
        // Delegates to the Context constructor with the row view's own context. The view is not
        // read for anything else.
        this(notificationItemViewHolder, view.getContext());
    }

    @UiThread
    public LoyaltyNotificationAdapter$NotificationItemViewHolder_ViewBinding(LoyaltyNotificationAdapter.NotificationItemViewHolder notificationItemViewHolder, Context context) {
        // Each color is resolved once to an ARGB int. bindType later uses them in pairs of a
        // strong and a light shade: green/lightGreen, red/lightRed and darkGrey/lightGrey.
        notificationItemViewHolder.green = ContextCompat.getColor(context, R.color.greenish_teal);
        notificationItemViewHolder.lightGreen = ContextCompat.getColor(context, R.color.greenish_teal_opacity);
        notificationItemViewHolder.red = ContextCompat.getColor(context, R.color.red_two);
        notificationItemViewHolder.lightRed = ContextCompat.getColor(context, R.color.red_two_opacity);
        notificationItemViewHolder.darkGrey = ContextCompat.getColor(context, R.color.warm_grey_light);
        notificationItemViewHolder.lightGrey = ContextCompat.getColor(context, R.color.lightest_grey);
        notificationItemViewHolder.textGray = ContextCompat.getColor(context, R.color.loyalty_register_text_subtitle);
        // If any of these three drawables stays null, the holder's getters and bindType throw when
        // they reach it.
        notificationItemViewHolder.chatBubble = ContextCompat.getDrawable(context, R.drawable.ic_chat_black_16dp);
        notificationItemViewHolder.warning = ContextCompat.getDrawable(context, driver.app.shared.resources.R.drawable.ic_warning_black_16dp);
        notificationItemViewHolder.star = ContextCompat.getDrawable(context, driver.app.shared.resources.R.drawable.ic_star_black_16dp);
    }

    /**
     * Empty because only ints and drawables were assigned. Calling it any number of times has no
     * effect.
     */
    @Override
    public void unbind() {
    }
}
