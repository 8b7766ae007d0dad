/*
 * Connects a TicketDetailedController to its inflated layout. The constructor writes each required
 * view into the controller's fields, wires the toolbar back button to onBackClicked through a
 * debouncing listener, and resolves two colors from the view's context. unbind may run only once;
 * it nulls the view fields and removes the click listener, and leaves the color ints in place.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.driver.resources.generated.R;

import taxi.tap30.driver.ui.widget.RideHistoryView;

public final class TicketDetailedController_ViewBinding implements Unbinder {
   public TicketDetailedController target;
   /**
    * Kept only so that unbind can remove the click listener from the back button.
    */
   public View backButtonView;

   @UiThread
   public TicketDetailedController_ViewBinding(final TicketDetailedController controller, View view) {
      this.target = controller;
      // Each required lookup throws if the id is missing from the layout or the view is not of the
      // given type, so the layout must contain every one of these views.
      controller.descriptionTextView = Utils.findRequiredViewAsType(view, R.id.textview_ticketdetailed_desc, "field 'descriptionTextView'", TextView.class);
      controller.responseTextView = Utils.findRequiredViewAsType(view, R.id.textview_ticketdetailed_response, "field 'responseTextView'", TextView.class);
      controller.titleTextView = Utils.findRequiredViewAsType(view, R.id.texview_ticketdetailed_title, "field 'titleTextView'", TextView.class);
      controller.idTextView = Utils.findRequiredViewAsType(view, R.id.textview_ticketdetailed_id, "field 'idTextView'", TextView.class);
      controller.rideHistoryView = Utils.findRequiredViewAsType(view, R.id.item_ridehistory, "field 'rideHistoryView'", RideHistoryView.class);
      controller.toolbar = Utils.findRequiredViewAsType(view, taxi.tap30.api.R.id.toolbarLayout, "field 'toolbar'", Toolbar.class);
      // The back button is found once as a plain View and then cast to ImageView for the field, so
      // the field and the listener share the same object.
      View backButton = Utils.findRequiredView(view, taxi.tap30.api.R.id.toolbar_back_button, "field 'backImageView' and method 'onBackClicked'");
      controller.backImageView = Utils.castView(backButton, taxi.tap30.api.R.id.toolbar_back_button, "field 'backImageView'", ImageView.class);
      this.backButtonView = backButton;
      // The debouncing listener filters out clicks that arrive in quick succession, so a fast
      // double tap does not run onBackClicked twice.
      backButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            controller.onBackClicked();
         }
      });
      controller.statusTextView = Utils.findRequiredViewAsType(view, R.id.textview_ticketdetailed_status, "field 'statusTextView'", TextView.class);
      controller.responseInfoGroup = Utils.findRequiredViewAsType(view, R.id.group, "field 'responseInfoGroup'", Group.class);
      controller.toolbarTitleTextView = Utils.findRequiredViewAsType(view, taxi.tap30.api.R.id.page_title, "field 'toolbarTitleTextView'", TextView.class);
      controller.progressBar = Utils.findRequiredViewAsType(view, R.id.progressbar_ticketdetailed, "field 'progressBar'", MaterialProgressBar.class);
      Context context = view.getContext();
      // Colors are resolved once with the view's context: blue from the accent color and lightGrey
      // from white_two.
      controller.blue = ContextCompat.getColor(context, taxi.tap30.api.R.color.colorAccent);
      controller.lightGrey = ContextCompat.getColor(context, taxi.tap30.api.R.color.white_two);
   }

   @Override
   public void unbind() {
      TicketDetailedController controller = this.target;
      if(controller == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         controller.descriptionTextView = null;
         controller.responseTextView = null;
         controller.titleTextView = null;
         controller.idTextView = null;
         controller.rideHistoryView = null;
         controller.toolbar = null;
         controller.backImageView = null;
         controller.statusTextView = null;
         controller.responseInfoGroup = null;
         controller.toolbarTitleTextView = null;
         controller.progressBar = null;
         // Removing the listener drops the anonymous listener's reference to the controller.
         // backButtonView is non-null here because the constructor always sets it.
         this.backButtonView.setOnClickListener(null);
         this.backButtonView = null;
      }
   }
}
