/*
 * Connects DestinationsListAdapter.ItemViewHolder to its layout: the constructor looks up
 * R.id.textview_destination_item in the row view and stores it in the holder's address field, and
 * unbind releases it again.
 */
package taxi.tap30.driver.ui.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.driver.client.res.R;

public final class DestinationsListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
   @UiThread
   public DestinationsListAdapter$ItemViewHolder_ViewBinding(DestinationsListAdapter.ItemViewHolder target, View source) {
      this.target = target;
      target.address = Utils.findRequiredViewAsType(source, R.id.textview_destination_item, "field 'address'", TextView.class);
   }

   @Override
   public void unbind() {
      DestinationsListAdapter.ItemViewHolder target = this.target;
      // Calling unbind a second time finds target already null and throws rather than clearing
      // twice.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.address = null;
      }
   }

   public DestinationsListAdapter.ItemViewHolder target;
}
