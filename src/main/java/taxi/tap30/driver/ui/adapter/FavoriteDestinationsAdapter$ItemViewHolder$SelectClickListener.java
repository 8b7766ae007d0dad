/*
 * Handles taps on a whole favorite row by passing the favorite's id to the select callback; the
 * holder and remove callback given to the constructor are not stored.
 */
package taxi.tap30.driver.ui.adapter;

import kotlin.jvm.functions.Function2;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FavoriteDestinationsAdapter$ItemViewHolder$SelectClickListener implements View.OnClickListener {
    public final String id;
    public final Function1 selectFav;

    @Override
    public final void onClick(View view) {
        selectFav.invoke(id);
    }

    public FavoriteDestinationsAdapter$ItemViewHolder$SelectClickListener(String id,
            FavoriteDestinationsAdapter.ItemViewHolder holder, Function1 selectFav, Function2 removeFav) {
        this.id = id;
        this.selectFav = selectFav;
    }
}
