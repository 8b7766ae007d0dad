package taxi.tap30.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

/**
 * Sets the ticket row's six colours from resources, so the row draws its texts and card in them;
 * the holder has no view fields.
 */
public final class TicketListAdapter$TicketItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public TicketListAdapter$TicketItemViewHolder_ViewBinding(TicketListAdapter.TicketItemViewHolder target, View source) {
        Context context = source.getContext();
        target.black = ContextCompat.getColor(context, taxi.tap30.api.R.color.black);
        target.blue = ContextCompat.getColor(context, taxi.tap30.api.R.color.colorAccent);
        target.white = ContextCompat.getColor(context, taxi.tap30.api.R.color.white);
        target.darkGrey = ContextCompat.getColor(context, taxi.tap30.api.R.color.warm_grey);
        target.warmGrey = ContextCompat.getColor(context, taxi.tap30.api.R.color.warm_grey_light);
        target.lightGrey = ContextCompat.getColor(context, taxi.tap30.api.R.color.pinkish_grey);
    }

    @Override
    public void unbind() {
    }
}
