/*
 * Shows a list of Place values in a RecyclerView, inflating one row per item and giving each
 * PlaceViewHolder the adapter's click callback. ListAdapter works out list changes through
 * PlaceDiffCallback. That callback treats two places as the same item when their locations are
 * equal, and as unchanged only when the whole places are equal. So a place whose location changes
 * is removed and re-added, not rebound in place.
 */
package app.route2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.core.entity.Place;
import taxi.tap30.driver.drive.R;

import app.util.ViewExtensions;

/**
 * Adapter for showing and binding a list of [Place]s.
 */
public final class PlaceAdapter extends ListAdapter<Place, PlaceViewHolder> {
    /**
     * Receives the tapped Place; this one instance is handed to every holder the adapter creates.
     */
    public final Function1<Place, Unit> onItemClickListener;

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View itemView = ViewExtensions.inflate(parent, R.layout.item_routing_place);
        return new PlaceViewHolder(itemView, this.onItemClickListener);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Object item = this.getItem(position);
        // The check throws if the submitted list holds a null entry, before the cast to Place can
        // pass it to bind.
        Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position)");
        holder.bind((Place) item);
    }

    public PlaceAdapter(Function1<? super Place, Unit> onItemClickListener) {
        // The diff callback goes to the base class first because the super call must lead; a null
        // listener still throws, just after the base class is built.
        super(PlaceAdapter.PlaceDiffCallback.INSTANCE);
        Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = (Function1<Place, Unit>) onItemClickListener;
    }

    public static final class PlaceDiffCallback extends DiffUtil.ItemCallback<Place> {
        public static final PlaceDiffCallback INSTANCE;

        @Override
        public boolean areItemsTheSame(Place oldItem, Place newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            // Identity is the location alone: places with equal locations but different addresses
            // count as one item, and areContentsTheSame then decides whether the row is rebound.
            return Intrinsics.areEqual(oldItem.getLocation(), newItem.getLocation());
        }

        @Override
        public boolean areContentsTheSame(Place oldItem, Place newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        static {
            PlaceDiffCallback callback = new PlaceDiffCallback();
            INSTANCE = callback;
        }
    }
}
