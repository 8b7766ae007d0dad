package taxi.tap30.driver.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.datetime.JalaliDateTimeKt;

import butterknife.BindView;

import java.util.List;

import driver.app.shared.resources.R;

import taxi.tap30.driver.core.entity.DriverInboxMessage;
import taxi.tap30.driver.core.entity.TimeEpoch;

/**
 * Inbox list adapter. messages stays null until setItems is called and counts as zero rows.
 */
public final class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ItemViewHolder> {
    public final Context context;
    /**
     * Read only when a holder is created. Replacing it later affects only holders created
     * afterwards.
     */
    public OnItemClickListener clickListener;
    public List<DriverInboxMessage> messages;

    public interface OnItemClickListener {
        /**
         * Receives getAdapterPosition(), which may be RecyclerView.NO_POSITION (-1) if the row is
         * clicked while its position is pending.
         */
        void onClick(int position);
    }

    /**
     * An inner class so it can reach the adapter's context for image loading and the
     * today/yesterday strings.
     */
    public final class ItemViewHolder extends ui.holder.ItemViewHolder {
        @BindView(R.id.textview_driver_inbox_message_date)
        public TextView date;
        @BindView(R.id.imageview_inbox_message)
        public ImageView image;
        @BindView(R.id.textview_driver_inbox_message_text)
        public TextView text;
        @BindView(R.id.textview_driver_inbox_message_title)
        public TextView title;
        @BindView(R.id.imageview_driver_inbox_message_unread)
        public ImageView unread;

        public final TextView getDate() {
            TextView textView = this.date;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("date");
            }
            return textView;
        }

        public final void setDate(TextView textView) {
            Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
            this.date = textView;
        }

        public final ImageView getImage() {
            ImageView imageView = this.image;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("image");
            }
            return imageView;
        }

        public final void setImage(ImageView imageView) {
            Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
            this.image = imageView;
        }

        public final TextView getText() {
            TextView textView = this.text;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("text");
            }
            return textView;
        }

        public final void setText(TextView textView) {
            Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
            this.text = textView;
        }

        public final TextView getTitle() {
            TextView textView = this.title;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("title");
            }
            return textView;
        }

        public final void setTitle(TextView textView) {
            Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
            this.title = textView;
        }

        public final ImageView getUnread() {
            ImageView imageView = this.unread;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unread");
            }
            return imageView;
        }

        public final void setUnread(ImageView imageView) {
            Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
            this.unread = imageView;
        }

        public final void loadImage(String str) {
            RequestBuilder<Drawable> request = Glide.with(MessagesAdapter.this.getContext()).load(str);
            ImageView imageView = this.image;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("image");
            }
            request.into(imageView);
        }

        /**
         * A null message leaves the row as it was. The date is hidden first and shown again only
         * when the message has one.
         */
        public final void bindView(DriverInboxMessage driverInboxMessage) {
            if (driverInboxMessage != null) {
                TextView textView = this.date;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("date");
                }
                // 8 is View.GONE, so the date takes no space when absent.
                textView.setVisibility(8);
                textView = this.title;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                }
                textView.setText(driverInboxMessage.getTitle());
                textView = this.text;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("text");
                }
                textView.setText(driverInboxMessage.getMessage());
                TimeEpoch date = driverInboxMessage.getDate();
                if (date != null) {
                    String str;
                    long unbox_impl = date.getTimeEpoch();
                    textView = this.date;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("date");
                    }
                    textView.setVisibility(0);
                    textView = this.date;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("date");
                    }
                    // TODAY and YESTERDAY become the localized word, " - ", then the time. OTHER
                    // becomes the full Jalali date. Any other value throws.
                    switch (JalaliDateTimeKt.toTap30Date(unbox_impl)) {
                        case OTHER:
                            str = JalaliDateTimeKt.toJalaliDateExpression(unbox_impl);
                            break;
                        case YESTERDAY:
                            str = MessagesAdapter.this.getContext().getResources().getString(taxi.tap30.api.R.string.yesterday) + " - " + JalaliDateTimeKt.toJalaliTimeExpression(unbox_impl);
                            break;
                        case TODAY:
                            str = MessagesAdapter.this.getContext().getResources().getString(taxi.tap30.api.R.string.today) + " - " + JalaliDateTimeKt.toJalaliTimeExpression(unbox_impl);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    textView.setText(str);
                }
                // A null URL skips loading and leaves the image view unchanged.
                String imageUrl = driverInboxMessage.getImageUrl();
                if (imageUrl != null) {
                    loadImage(imageUrl);
                }
                Boolean unread = driverInboxMessage.getUnread();
                if (unread != null) {
                    boolean booleanValue = unread.booleanValue();
                    ImageView imageView = this.unread;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unread");
                    }
                    // VISIBLE (0) when unread is true, INVISIBLE (4) otherwise, which keeps the
                    // dot's space so the row does not shift. A null flag leaves visibility as it
                    // was.
                    imageView.setVisibility(booleanValue ^ true ? 4 : 0);
                }
            }
        }

        /**
         * The listener is captured once per holder. With a null listener, clicks do nothing.
         */
        public ItemViewHolder(View view, final OnItemClickListener onItemClickListener) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(ItemViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        List list = this.messages;
        return list != null ? list.size() : 0;
    }

    /**
     * Keeps the caller's list itself, not a copy. Later changes to that list need another notify
     * call.
     */
    public final void setItems(List<DriverInboxMessage> list) {
        Intrinsics.checkParameterIsNotNull(list, "driverInboxMessages");
        this.messages = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(itemViewHolder, "holder");
        List list = this.messages;
        // With no list yet, getItemCount is 0, so this null branch is not reached through normal
        // binding.
        itemViewHolder.bindView(list != null ? (DriverInboxMessage) list.get(i) : null);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_driver_inbox_message, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new ItemViewHolder(inflate, this.clickListener);
    }

    public MessagesAdapter(Context context, OnItemClickListener onItemClickListener) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.clickListener = onItemClickListener;
    }
}
