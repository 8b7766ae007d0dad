/*
 * Binds a TripHistoryController to its layout. It looks up the required list and loading bar and
 * resolves two colors from the view's context. unbind may run only once and clears only the two
 * view fields.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.driver.resources.generated.R;

public final class TripHistoryController_ViewBinding implements Unbinder {
   public TripHistoryController target;

   @UiThread
   public TripHistoryController_ViewBinding(TripHistoryController controller, View view) {
      this.target = controller;
      controller.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview_history_list, "field 'recyclerView'", RecyclerView.class);
      // The loading bar must be a MaterialProgressBar, or the lookup throws.
      controller.progressBar = Utils.findRequiredViewAsType(view, R.id.progressbar_history_loading, "field 'progressBar'", MaterialProgressBar.class);
      Context context = view.getContext();
      // darkSkyBlueColor takes the accent color and white takes the white color; as ints they stay
      // set after unbind.
      controller.darkSkyBlueColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.colorAccent);
      controller.white = ContextCompat.getColor(context, taxi.tap30.api.R.color.white);
   }

   @Override
   public void unbind() {
      TripHistoryController controller = this.target;
      if(controller == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         controller.recyclerView = null;
         controller.progressBar = null;
      }
   }
}
