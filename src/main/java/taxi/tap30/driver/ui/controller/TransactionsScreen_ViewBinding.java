/*
 * Binds a TransactionsScreen to its layout by looking up the required transactions RecyclerView.
 * unbind clears that field and throws on any later call.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.driver.resources.generated.R;

public final class TransactionsScreen_ViewBinding implements Unbinder {
   public TransactionsScreen target;

   @UiThread
   public TransactionsScreen_ViewBinding(TransactionsScreen screen, View view) {
      this.target = screen;
      // Throws if the layout lacks this id or the view is not a RecyclerView.
      screen.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview_transactions, "field 'recyclerView'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      TransactionsScreen screen = this.target;
      if(screen == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         screen.recyclerView = null;
      }
   }
}
