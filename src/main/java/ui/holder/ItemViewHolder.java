/*
 * Base RecyclerView holder that rejects a null item view and then binds, at construction, the
 * subclass's ButterKnife-annotated views found in that item view.
 */
package ui.holder;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");

        ButterKnife.bind(this, itemView);
    }
}
