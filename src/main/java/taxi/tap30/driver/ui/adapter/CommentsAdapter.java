/*
 * Shows a list of comment strings in a RecyclerView, one R.layout.item_comment row each. setItems
 * stores the caller's list and redraws all rows. getItemCount and onBindViewHolder read that same
 * list, and each holder writes its string into the comment TextView.
 */
package taxi.tap30.driver.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import holder.BaseViewHolder;

import java.util.List;

import app.driver.client.res.R;

public final class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ItemViewHolder> {
    /**
     * Null until setItems runs; the list is kept by reference, so later changes by the caller
     * appear only after the adapter is notified again.
     */
    public List<String> comments;

    public final void setItems(List<String> comments) {
        Intrinsics.checkParameterIsNotNull(comments, "comments");
        this.comments = comments;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<String> list = this.comments;
        // Before setItems the count is 0, so no rows are requested.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(CommentsAdapter.ItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        List<String> list = this.comments;
        holder.bindView(list != null ? (String) list.get(position) : null);
    }

    @Override
    public CommentsAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new CommentsAdapter.ItemViewHolder(view);
    }

    public final class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.textview_comment)
        public TextView comment;

        public final void bindView(String text) {
            // A null string leaves whatever text the TextView already holds.
            if(text != null) {
                TextView comment = this.comment;
                // The view binding fills this field; if it is still null, reading it throws
                // UninitializedPropertyAccessException.
                if(comment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("comment");
                }

                comment.setText((CharSequence)text);
            }

        }

        public final TextView getComment() {
            TextView comment = this.comment;
            if(comment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("comment");
            }

            return comment;
        }

        public final void setComment(TextView comment) {
            // Null is rejected here, so only the binding's unbind can clear the field.
            Intrinsics.checkParameterIsNotNull(comment, "<set-?>");
            this.comment = comment;
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
