/*
 * Shows favorite destinations in a RecyclerView; each row has a label, a delete icon and a
 * progress bar for a pending removal. The adapter keeps its own ArrayList of FavoriteDestination2:
 * updateAdapterData refills it, deletedItem drops one entry, and showRemoveLoading and
 * hideRemoveLoading set one entry's removeLoading flag and redraw that row. Each bind attaches a
 * select listener to the whole row and a remove listener to the delete icon, both calling the
 * constructor's callbacks, and shows or hides the progress bar from the flag.
 */
package taxi.tap30.driver.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.ui2.FavoriteDestination2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.driver.client.res.R;

public final class FavoriteDestinationsAdapter extends RecyclerView.Adapter<FavoriteDestinationsAdapter.ItemViewHolder> {
    /**
     * Starts as an empty ArrayList; the methods here only clear, refill or edit it in place.
     */
    public List<FavoriteDestination2> favorites;
    /**
     * Called with a favorite's id and adapter position when the delete icon is tapped;
     * onBindViewHolder reads this field on each bind, so a new value applies to rows bound
     * afterwards.
     */
    public Function2<? super String, ? super Integer, Unit> onRemoveFav;
    public Function1<? super String, Unit> onSelectFav;

    public final void showRemoveLoading(int adapterPosition) {
        // The position indexes favorites directly; a value outside 0..size-1, such as -1, makes
        // get throw IndexOutOfBoundsException.
        FavoriteDestination2 favorite = (FavoriteDestination2)this.favorites.get(adapterPosition);
        boolean removeLoading = true;
        favorite.setRemoveLoading(removeLoading);
        // Only this row is rebound, which shows its progress bar and turns off clickEnabled on its
        // holder.
        this.notifyItemChanged(adapterPosition);
    }

    public final void hideRemoveLoading(int adapterPosition) {
        FavoriteDestination2 favorite = (FavoriteDestination2)this.favorites.get(adapterPosition);
        boolean removeLoading = false;
        favorite.setRemoveLoading(removeLoading);
        // Rebinding this row with the flag cleared hides its progress bar.
        this.notifyItemChanged(adapterPosition);
    }

    @Override
    public int getItemCount() {
        return this.favorites.size();
    }

    public final void updateAdapterData(ArrayList<FavoriteDestination2> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The elements are copied into the adapter's own list, so later changes to the argument
        // list don't reach the adapter; an empty argument clears all rows.
        this.favorites.clear();
        this.favorites.addAll(it);
        this.notifyDataSetChanged();
    }

    public final void deletedItem(int adapterPosition) {
        // The int argument selects removal by index, not by object; for favorites [A, B, C],
        // deletedItem(1) leaves [A, C], with C now at position 1.
        this.favorites.remove(adapterPosition);
        // A full redraw rebinds every visible row, so each holder's clickEnabled is reset from its
        // item's removeLoading flag.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FavoriteDestinationsAdapter.ItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The callbacks are handed over on each bind, so new listeners use the values the adapter
        // holds at that moment.
        holder.bindView((FavoriteDestination2)this.favorites.get(position), this.onRemoveFav, this.onSelectFav);
    }

    @Override
    public FavoriteDestinationsAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favoritedestinations, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new FavoriteDestinationsAdapter.ItemViewHolder(view);
    }

    public FavoriteDestinationsAdapter(Function2<? super String, ? super Integer, Unit> removeFav, Function1<? super String, Unit> selectFav) {
        Intrinsics.checkParameterIsNotNull(removeFav, "removeFav");
        Intrinsics.checkParameterIsNotNull(selectFav, "selectFav");
        this.onRemoveFav = removeFav;
        this.onSelectFav = selectFav;
        this.favorites = (List)(new ArrayList());
    }

    public final class ItemViewHolder extends BaseViewHolder {
        public final View rootView;
        @BindView(R.id.imageview_favoriteitem_delete)
        public ImageView deleteImageView;
        @BindView(R.id.progressbar_favoritelocations_deleteprogress)
        public MaterialProgressBar deleteProgressBar;
        @BindView(R.id.textview_favoriteitem_label)
        public TextView labelTextView;
        /**
         * Shared with RemoveClickListener, which reads and clears it; the select listener never
         * checks it, so tapping the row still selects while a removal is pending.
         */
        public boolean clickEnabled;

        public final void bindView(FavoriteDestination2 favorite, Function2<? super String, ? super Integer, Unit> removeFav, Function1<? super String, Unit> selectFav) {
            Intrinsics.checkParameterIsNotNull(removeFav, "removeFav");
            Intrinsics.checkParameterIsNotNull(selectFav, "selectFav");
            // A null favorite leaves the row's text, listeners and progress bar as they were.
            if(favorite != null) {
                TextView labelTextView = this.labelTextView;
                if(labelTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("labelTextView");
                }

                labelTextView.setText((CharSequence)favorite.getLabel());
                String id = favorite.getId();
                // Without an id this bind attaches no listener, so the views keep any listeners
                // set by an earlier bind of this holder.
                if(id != null) {
                    // New listener objects capture this favorite's id, replacing those from the
                    // holder's previous item.
                    this.rootView.setOnClickListener((View.OnClickListener)(new FavoriteDestinationsAdapter$ItemViewHolder$SelectClickListener(id, this, selectFav, removeFav)));
                    ImageView deleteImageView = this.deleteImageView;
                    if(deleteImageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deleteImageView");
                    }

                    deleteImageView.setOnClickListener((View.OnClickListener)(new FavoriteDestinationsAdapter$ItemViewHolder$RemoveClickListener(id, this, selectFav, removeFav)));
                }

                // While loading, clickEnabled is turned off, so a row with a pending remove
                // ignores further remove taps.
                if(favorite.getRemoveLoading()) {
                    ProgressBar deleteProgressBar = this.deleteProgressBar;
                    if(deleteProgressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deleteProgressBar");
                    }

                    deleteProgressBar.setVisibility(View.VISIBLE);
                    this.clickEnabled = false;
                } else {
                    ProgressBar deleteProgressBar = this.deleteProgressBar;
                    if(deleteProgressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deleteProgressBar");
                    }

                    deleteProgressBar.setVisibility(View.GONE);
                    this.clickEnabled = true;
                }
            }

        }

        /**
         * Each getter throws UninitializedPropertyAccessException when its field is null, for
         * example after the binding's unbind; each setter rejects null.
         */
        public final TextView getLabelTextView() {
            TextView labelTextView = this.labelTextView;
            if(labelTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("labelTextView");
            }

            return labelTextView;
        }

        public final void setLabelTextView(TextView labelTextView) {
            Intrinsics.checkParameterIsNotNull(labelTextView, "<set-?>");
            this.labelTextView = labelTextView;
        }

        public final ImageView getDeleteImageView() {
            ImageView deleteImageView = this.deleteImageView;
            if(deleteImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deleteImageView");
            }

            return deleteImageView;
        }

        public final void setDeleteImageView(ImageView deleteImageView) {
            Intrinsics.checkParameterIsNotNull(deleteImageView, "<set-?>");
            this.deleteImageView = deleteImageView;
        }

        public final MaterialProgressBar getDeleteProgressBar() {
            MaterialProgressBar deleteProgressBar = this.deleteProgressBar;
            if(deleteProgressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deleteProgressBar");
            }

            return deleteProgressBar;
        }

        public final void setDeleteProgressBar(MaterialProgressBar deleteProgressBar) {
            Intrinsics.checkParameterIsNotNull(deleteProgressBar, "<set-?>");
            this.deleteProgressBar = deleteProgressBar;
        }

        public ItemViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.clickEnabled = true;
        }
    }
}
