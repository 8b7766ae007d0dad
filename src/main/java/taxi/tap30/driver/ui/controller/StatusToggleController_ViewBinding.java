/*
 * Binds StatusToggleController to its inflated view. The constructor looks up the required
 * separator line and resolves two colors from the view's context, and unbind clears the view
 * reference.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import app.driver.resources.generated.R;

public final class StatusToggleController_ViewBinding implements Unbinder {
   public StatusToggleController target;

   @UiThread
   public StatusToggleController_ViewBinding(StatusToggleController controller, View view) {
      this.target = controller;
      controller.separatorLine = Utils.findRequiredView(view, R.id.view_statustoggle_line, "field 'separatorLine'");
      Context context = view.getContext();
      controller.colorAccent = ContextCompat.getColor(context, taxi.tap30.api.R.color.colorAccent);
      controller.notActivatedColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.light_red);
   }

   @Override
   public void unbind() {
      StatusToggleController controller = this.target;
      // A second unbind finds target already null and throws; the colors stay set because they are
      // plain ints.
      if(controller == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         controller.separatorLine = null;
      }
   }
}
