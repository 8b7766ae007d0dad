/*
 * Handles taps on a favorite row's delete icon, passing the favorite's id and the holder's current
 * adapter position to the remove callback.
 */
package taxi.tap30.driver.ui.adapter;

import kotlin.jvm.functions.Function2;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FavoriteDestinationsAdapter$ItemViewHolder$RemoveClickListener implements View.OnClickListener {
    public final String id;
    public final FavoriteDestinationsAdapter.ItemViewHolder holder;
    public final Function2 removeFav;

    @Override
    public final void onClick(View view) {
        // Only the first tap triggers a removal; taps are accepted again once the item is rebound without loading.
        if (holder.clickEnabled) {
            holder.clickEnabled = false;
            // The position is read at tap time, not bind time, so it follows moves since binding;
            // it is -1 when the holder has no position.
            removeFav.invoke(id, holder.getAdapterPosition());
        }
    }

    public FavoriteDestinationsAdapter$ItemViewHolder$RemoveClickListener(String id,
            FavoriteDestinationsAdapter.ItemViewHolder holder, Function1 selectFav, Function2 removeFav) {
        this.id = id;
        this.holder = holder;
        this.removeFav = removeFav;
    }
}
