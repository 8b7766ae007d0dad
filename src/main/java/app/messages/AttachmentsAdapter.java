/*
 * Shows message attachments in a RecyclerView, each row with its title, an attachment icon and a
 * tinted rounded background. The adapter owns a mutable items list that updateItems replaces
 * wholesale, then runs a DiffUtil pass against a snapshot of the old contents so only the changed
 * rows are notified. onCreateViewHolder inflates a row, and onBindViewHolder passes the attachment
 * and the lazily built shared background to AttachmentViewHolder.bindView. A tap reports the
 * attachment and its current position to the function given at construction.
 */
package app.messages;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils;
import app.util.ViewExtensions2;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import taxi.tap30.api.R;
import taxi.tap30.driver.core.entity.MessageAttachment;
import taxi.tap30.driver.core.entity.MessageAttachmentType;
import taxi.tap30.ui.ExtensionKt;
import kotlin.jvm.functions.Function2;

public final class AttachmentsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<app.messages.AttachmentsAdapter.AttachmentViewHolder> {
    /**
     * Built on the first bind and then reused for every row, so all bound rows share one Drawable
     * instance; it is null until the first onBindViewHolder.
     */
    public android.graphics.drawable.Drawable itemBackground;
    /**
     * Backing list read by getItemCount and onBindViewHolder; updateItems replaces its contents.
     */
    public final java.util.List<taxi.tap30.driver.core.entity.MessageAttachment> items;
    @org.jetbrains.annotations.NotNull
    public final Function2<taxi.tap30.driver.core.entity.MessageAttachment, java.lang.Integer, kotlin.Unit> onClickListener;
    
    @java.lang.Override
    public int getItemCount() {
        return items.size();
    }
    
    @java.lang.Override
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull
    app.messages.AttachmentsAdapter.AttachmentViewHolder holder, int position) {
        // the shared item background is built lazily from the first bound view's context
        if (itemBackground == null) {
            // Accent colour at alpha 50 out of 255 (about 20% opaque), with a corner radius of 8
            // converted through getDp.
            GradientDrawable drawable = new GradientDrawable();
            View itemView = holder.itemView;
            Context context = itemView.getContext();
            drawable.setColor(ResourceUtils.getColorCompat(context, R.color.colorAccent));
            drawable.setAlpha(50);
            drawable.setCornerRadius(ExtensionKt.getDp(8));
            itemBackground = drawable;
        }
        MessageAttachment attachment = items.get(position);
        Drawable background = itemBackground;
        holder.bindView(attachment, background);
        // A new listener is set on each bind, replacing the one left from this recycled view's
        // previous binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The position is read when the tap happens rather than captured at bind, so a row
                // that moved after binding still reports where it is now. NO_POSITION means the
                // holder is being removed or laid out, and the tap is then dropped.
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                getOnClickListener().invoke(items.get(clickedPosition), clickedPosition);
            }
        });
    }
    
    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public app.messages.AttachmentsAdapter.AttachmentViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull
    android.view.ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(app.R.layout.item_message_attachment, parent, false);
        return new AttachmentViewHolder(view);
    }
    
    public final void updateItems(@org.jetbrains.annotations.NotNull
    java.util.List<taxi.tap30.driver.core.entity.MessageAttachment> messages) {
        // Copies the current items before clearing them, because the diff needs the old contents
        // and items is about to be overwritten.
        List<MessageAttachment> oldMessages = CollectionsKt.toList(items);
        items.clear();
        items.addAll(messages);
        // items already holds the new list when dispatchUpdatesTo fires its notifications, so
        // getItemCount matches what the diff describes. For example, old [A, B, C] and new [A, C]
        // yield one removal at position 1.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new AttachmentDiffCallback(oldMessages, messages));
        result.dispatchUpdatesTo(this);
    }
    
    @org.jetbrains.annotations.NotNull
    public final Function2<taxi.tap30.driver.core.entity.MessageAttachment, java.lang.Integer, kotlin.Unit> getOnClickListener() {
        return onClickListener;
    }
    
    public AttachmentsAdapter(@org.jetbrains.annotations.NotNull
    Function2<? super taxi.tap30.driver.core.entity.MessageAttachment, ? super java.lang.Integer, kotlin.Unit> onClickListener) {
        super();
        this.onClickListener = (Function2<MessageAttachment, Integer, kotlin.Unit>) onClickListener;
        this.items = new ArrayList<>();
    }
    
    /**
     * Holds one attachment row; bindView looks up its views by id on every call.
     */
    public static final class AttachmentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        
        public final void bindView(@org.jetbrains.annotations.NotNull
        taxi.tap30.driver.core.entity.MessageAttachment attachment, @org.jetbrains.annotations.NotNull
        android.graphics.drawable.Drawable itemBackground) {
            View itemView = this.itemView;
            Context context = itemView.getContext();
            TextView title = (TextView) itemView.findViewById(taxi.tap30.driver.R.id.attachment_title);
            title.setText(attachment.getTitle());
            ImageView icon = (ImageView) itemView.findViewById(taxi.tap30.driver.R.id.attachment_icon);
            MessageAttachmentType type = attachment.getType();
            // Each of the five listed types gets the same icon, background and font. Any other
            // constant reaches the default branch and throws, and a null type fails at the switch
            // itself with a NullPointerException.
            switch (type) {
                case LINK:
                case VIDEO:
                case AUDIO:
                case IMAGE:
                case DOC:
                    {
                        ViewExtensions2.setImageResourceCompat(icon, app.R.drawable.ic_attachment);
                        ViewGroup container = (ConstraintLayout) itemView.findViewById(taxi.tap30.driver.R.id.attachment_container);
                        // This is the same drawable instance the adapter passes for every row.
                        container.setBackground(itemBackground);
                        // Applies a bold font asset to the title view on every bind.
                        CalligraphyUtils.applyFontToTextView(context,
                                (TextView) this.itemView.findViewById(taxi.tap30.driver.R.id.attachment_title), "fonts/Dana-Bold.ttf");
                        return;
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        
        public AttachmentViewHolder(@org.jetbrains.annotations.NotNull
        android.view.View itemView) {
            super(itemView);
        }
    }
    
    /**
     * Compares the snapshot taken by updateItems with the incoming list.
     */
    public static final class AttachmentDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
        @org.jetbrains.annotations.NotNull
        public final java.util.List<taxi.tap30.driver.core.entity.MessageAttachment> oldList;
        @org.jetbrains.annotations.NotNull
        public final java.util.List<taxi.tap30.driver.core.entity.MessageAttachment> newList;
        
        @java.lang.Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity uses full equality, so an attachment whose fields changed counts as a
            // different item and is reported as removed and inserted rather than changed.
            return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
        }
        
        @java.lang.Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
        }
        
        @java.lang.Override
        public int getOldListSize() {
            return oldList.size();
        }
        
        @java.lang.Override
        public int getNewListSize() {
            return newList.size();
        }
        
        @org.jetbrains.annotations.NotNull
        public final java.util.List<taxi.tap30.driver.core.entity.MessageAttachment> getOldList() {
            return oldList;
        }
        
        @org.jetbrains.annotations.NotNull
        public final java.util.List<taxi.tap30.driver.core.entity.MessageAttachment> getNewList() {
            return newList;
        }
        
        public AttachmentDiffCallback(@org.jetbrains.annotations.NotNull
        java.util.List<taxi.tap30.driver.core.entity.MessageAttachment> oldList, @org.jetbrains.annotations.NotNull
        java.util.List<taxi.tap30.driver.core.entity.MessageAttachment> newList) {
            super();
            this.oldList = oldList;
            this.newList = newList;
        }
    }
}
