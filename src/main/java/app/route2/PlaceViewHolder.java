/*
 * Holds one place row, writes the place's short address into its title text view and routes a tap
 * on that text to the shared callback. Views are found through a HashMap keyed by view id, created
 * on first lookup. Each id is searched for under the container once and then served from the map
 * until the cache is cleared. The holder may be bound again when recycled, and each bind replaces
 * the click listener.
 */
package app.route2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import taxi.tap30.driver.core.entity.Place;
import taxi.tap30.driver.drive.R;

/**
 * Place view holder showing place short address.
 */
public final class PlaceViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    public final View containerView;
    public final Function1<Place, Unit> onItemClickListener;
    /**
     * Maps view ids to views found under containerView. An id not found stores null, so it is
     * searched for again on every lookup.
     */
    public HashMap viewCache;

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    public final void bind(final Place place) {
        Intrinsics.checkParameterIsNotNull(place, "place");
        TextView textView = (TextView) this._$_findCachedViewById(R.id.routingItemTitleTextView);
        textView.setText(place.getShortAddress());
        // The listener captures this call's place, so a recycled holder reports the place it was
        // bound to last, not an earlier one.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                PlaceViewHolder.this.getOnItemClickListener().invoke(place);
            }
        });
    }

    public final Function1<Place, Unit> getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public PlaceViewHolder(View containerView, Function1<? super Place, Unit> onItemClickListener) {
        super(containerView);
        Intrinsics.checkParameterIsNotNull(containerView, "containerView");
        Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
        this.containerView = containerView;
        this.onItemClickListener = (Function1<Place, Unit>) onItemClickListener;
    }

    /**
     * Empties the map but keeps it; a null map only means no lookup has happened yet, so there is
     * nothing to clear.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The id is boxed to an Integer key, matching the put below.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            }

            view = containerView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
