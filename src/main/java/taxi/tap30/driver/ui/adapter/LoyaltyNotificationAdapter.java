/*
 * Shows a list of loyalty notifications in a RecyclerView, one inflated row per entry. setItems
 * appends entries and refreshes every row, and onBindViewHolder hands the entry at a position to
 * the holder's bind. bind writes the title and description in a light font, then calls bindType.
 * bindType picks an icon and a strong/light color pair from the notification type and passes them
 * to applyColors. The holder's color and drawable fields must be filled by its binding class
 * before bind runs, because a null icon makes bindType throw.
 */
package taxi.tap30.driver.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DimensionUtils;
import app.util.FontWeight;

import butterknife.BindColor;
import butterknife.BindDrawable;

import java.util.ArrayList;
import java.util.List;

import ui.holder.ItemViewHolder;

import driver.app.shared.resources.R;

import taxi.tap30.driver.core.entity.LoyaltyNotification;
import taxi.tap30.driver.core.entity.LoyaltyNotificationType;

public final class LoyaltyNotificationAdapter extends RecyclerView.Adapter<LoyaltyNotificationAdapter.NotificationItemViewHolder> {
    /**
     * Public and mutable. getItemCount and onBindViewHolder read it directly, so any change made
     * from outside must be followed by a notify call.
     */
    public List<LoyaltyNotification> notifications = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    /**
     * Appends rather than replaces: two calls with two notifications each leave four rows. A null
     * list throws.
     */
    public final void setItems(List<LoyaltyNotification> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.notifications.addAll(list);
        // Refreshes every row, because the appended range is not reported on its own.
        notifyDataSetChanged();
    }

    @Override
    public NotificationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the root's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loyalty_notification, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new NotificationItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // RecyclerView supplies positions from 0 to getItemCount() minus 1, which are valid
        // indexes into notifications.
        holder.bind(this.notifications.get(position));
    }

    /**
     * Static, so it holds no reference to the adapter. Its annotated color and drawable fields are
     * assigned by its binding class from resources, not from views.
     */
    public static final class NotificationItemViewHolder extends ItemViewHolder {
        @BindColor(taxi.tap30.api.R.color.warm_grey_light)
        public int darkGrey;
        @BindColor(taxi.tap30.api.R.color.greenish_teal)
        public int green;
        @BindDrawable(taxi.tap30.api.R.drawable.ic_chat_black_16dp)
        public Drawable chatBubble;
        @BindColor(taxi.tap30.api.R.color.lightest_grey)
        public int lightGrey;
        @BindColor(taxi.tap30.api.R.color.greenish_teal_opacity)
        public int lightGreen;
        @BindColor(taxi.tap30.api.R.color.red_two_opacity)
        public int lightRed;
        @BindColor(taxi.tap30.api.R.color.red_two)
        public int red;
        @BindDrawable(R.drawable.ic_star_black_16dp)
        public Drawable star;
        @BindColor(taxi.tap30.api.R.color.loyalty_register_text_subtitle)
        public int textGray;
        @BindDrawable(R.drawable.ic_warning_black_16dp)
        public Drawable warning;

        /**
         * Root view of the row. Every findViewById in bind, bindType and applyColors searches
         * under it.
         */
        public final View item;

        /**
         * Throws instead of returning null when the binding has not yet set the drawable. The star
         * and warning getters below behave the same way.
         */
        public final Drawable getChatBubble() {
            Drawable chatBubble = this.chatBubble;
            if (chatBubble == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatBubble");
            }
            return chatBubble;
        }

        public final void setChatBubble(Drawable drawable) {
            Intrinsics.checkParameterIsNotNull(drawable, "<set-?>");
            this.chatBubble = drawable;
        }

        public final Drawable getStar() {
            Drawable drawable = this.star;
            if (drawable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("star");
            }
            return drawable;
        }

        public final void setStar(Drawable drawable) {
            Intrinsics.checkParameterIsNotNull(drawable, "<set-?>");
            this.star = drawable;
        }

        public final Drawable getWarning() {
            Drawable drawable = this.warning;
            if (drawable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("warning");
            }
            return drawable;
        }

        public final void setWarning(Drawable drawable) {
            Intrinsics.checkParameterIsNotNull(drawable, "<set-?>");
            this.warning = drawable;
        }

        /**
         * i is the strong color and tints both the icon image and the title text. i2 is the light
         * color and is multiplied into the icon's background drawable, so the icon view must have
         * a background.
         */
        public final void applyColors(int i, int i2) {
            ((ImageView) this.item.findViewById(taxi.tap30.driver.R.id.imageview_notification_icon)).setColorFilter(i);
            // Looks up the same icon view again to reach its background.
            ImageView imageView = (ImageView) this.item.findViewById(taxi.tap30.driver.R.id.imageview_notification_icon);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "item.imageview_notification_icon");
            imageView.getBackground().setColorFilter(i2, PorterDuff.Mode.MULTIPLY);
            ((TextView) this.item.findViewById(taxi.tap30.driver.R.id.textview_notification_title)).setTextColor(i);
        }

        /**
         * OPERATIONAL and INFORMATIVE share the chat icon with the grey pair, WARNING uses the red
         * pair and PROMOTIONAL the green pair. Any other constant throws
         * NoWhenBranchMatchedException, and a null type throws NullPointerException at the switch.
         */
        public final void bindType(LoyaltyNotificationType loyaltyNotificationType) {
            Drawable icon;
            switch (loyaltyNotificationType) {
                case OPERATIONAL:
                case INFORMATIVE:
                    icon = this.chatBubble;
                    String str = "chatBubble";
                    // The icon is checked before it is set, so an unbound holder fails here rather
                    // than showing an empty icon.
                    if (icon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                    }
                    ((ImageView) this.item.findViewById(taxi.tap30.driver.R.id.imageview_notification_icon)).setImageDrawable(icon);
                    applyColors(this.darkGrey, this.lightGrey);
                    return;
                case WARNING:
                    icon = this.warning;
                    String str2 = "warning";
                    if (icon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str2);
                    }
                    ((ImageView) this.item.findViewById(taxi.tap30.driver.R.id.imageview_notification_icon)).setImageDrawable(icon);
                    applyColors(this.red, this.lightRed);
                    return;
                case PROMOTIONAL:
                    icon = this.star;
                    String str3 = "star";
                    if (icon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str3);
                    }
                    ((ImageView) this.item.findViewById(taxi.tap30.driver.R.id.imageview_notification_icon)).setImageDrawable(icon);
                    applyColors(this.green, this.lightGreen);
                    return;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Every call resets the text, fonts, icon, filters and title color, so a recycled holder
         * keeps no tint from the row it showed before. The type step runs last, and its title
         * color is what remains.
         */
        public final void bind(LoyaltyNotification loyaltyNotification) {
            Intrinsics.checkParameterIsNotNull(loyaltyNotification, "notification");
            TextView textView = (TextView) this.item.findViewById(taxi.tap30.driver.R.id.textview_notification_title);
            textView.setText(loyaltyNotification.getTitle());
            // Applied on each bind rather than once, so each bind resets the font as well.
            DimensionUtils.applyFont(textView, FontWeight.LIGHT);
            textView = (TextView) this.item.findViewById(taxi.tap30.driver.R.id.textview_notification_description);
            textView.setText(loyaltyNotification.getDescription());
            DimensionUtils.applyFont(textView, FontWeight.LIGHT);
            bindType(loyaltyNotification.getType());
        }

        /**
         * Keeps the row root so later lookups do not need the superclass.
         */
        public NotificationItemViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "item");
            this.item = view;
        }
    }

}
