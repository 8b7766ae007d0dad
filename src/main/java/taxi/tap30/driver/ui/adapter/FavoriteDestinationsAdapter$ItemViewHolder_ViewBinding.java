/*
 * Connects FavoriteDestinationsAdapter.ItemViewHolder to its layout. The constructor looks up the
 * label TextView, the delete ImageView and the MaterialProgressBar by id in the row view and
 * stores them in the holder's three fields. Unbind sets all three back to null.
 */
package taxi.tap30.driver.ui.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.driver.client.res.R;

public final class FavoriteDestinationsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
   @UiThread
   public FavoriteDestinationsAdapter$ItemViewHolder_ViewBinding(FavoriteDestinationsAdapter.ItemViewHolder target, View source) {
      this.target = target;
      // Each lookup throws if the row view lacks that id or the view has another type, so the
      // layout must contain all three.
      target.labelTextView = Utils.findRequiredViewAsType(source, R.id.textview_favoriteitem_label, "field 'labelTextView'", TextView.class);
      target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.imageview_favoriteitem_delete, "field 'deleteImageView'", ImageView.class);
      target.deleteProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_favoritelocations_deleteprogress, "field 'deleteProgressBar'", MaterialProgressBar.class);
   }

   @Override
   public void unbind() {
      FavoriteDestinationsAdapter.ItemViewHolder target = this.target;
      // A second unbind throws because target is already null.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.labelTextView = null;
         target.deleteImageView = null;
         target.deleteProgressBar = null;
      }
   }

   public FavoriteDestinationsAdapter.ItemViewHolder target;
}
