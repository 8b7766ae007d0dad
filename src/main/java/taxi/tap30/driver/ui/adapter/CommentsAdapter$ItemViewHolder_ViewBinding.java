/*
 * Connects CommentsAdapter.ItemViewHolder to its layout: the constructor looks up
 * R.id.textview_comment in the row view and stores it in the holder's comment field, and unbind
 * releases it.
 */
package taxi.tap30.driver.ui.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.driver.client.res.R;

public final class CommentsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
   @UiThread
   public CommentsAdapter$ItemViewHolder_ViewBinding(CommentsAdapter.ItemViewHolder target, View source) {
      this.target = target;
      target.comment = Utils.findRequiredViewAsType(source, R.id.textview_comment, "field 'comment'", TextView.class);
   }

   @Override
   public void unbind() {
      CommentsAdapter.ItemViewHolder target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.comment = null;
      }
   }

   public CommentsAdapter.ItemViewHolder target;
}
