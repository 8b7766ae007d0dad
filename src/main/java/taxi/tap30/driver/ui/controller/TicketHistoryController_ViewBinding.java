/*
 * Connects a TicketHistoryController to its inflated list screen. The constructor fills the view
 * fields and resolves the accent color. It routes the toolbar back button to onBackButtonClicked
 * and the error view's retry button to onRetryClicked, both through debouncing listeners. unbind
 * may run only once; it nulls the view fields and detaches both listeners.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.driver.resources.generated.R;

public final class TicketHistoryController_ViewBinding implements Unbinder {
   public TicketHistoryController target;
   /**
    * Both button references exist only so that unbind can remove their listeners.
    */
   public View backButtonView;
   public View retryButtonView;

   @UiThread
   public TicketHistoryController_ViewBinding(final TicketHistoryController controller, View view) {
      this.target = controller;
      controller.ticketsRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview_tickets, "field 'ticketsRecyclerView'", RecyclerView.class);
      controller.toolbar = Utils.findRequiredViewAsType(view, taxi.tap30.api.R.id.toolbarLayout, "field 'toolbar'", Toolbar.class);
      View backButton = Utils.findRequiredView(view, taxi.tap30.api.R.id.toolbar_back_button, "field 'backImageView' and method 'onBackButtonClicked'");
      controller.backImageView = Utils.castView(backButton, taxi.tap30.api.R.id.toolbar_back_button, "field 'backImageView'", ImageView.class);
      this.backButtonView = backButton;
      backButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            controller.onBackButtonClicked();
         }
      });
      controller.toolbarTitleTextView = Utils.findRequiredViewAsType(view, taxi.tap30.api.R.id.page_title, "field 'toolbarTitleTextView'", TextView.class);
      controller.progressBar = Utils.findRequiredViewAsType(view, R.id.progressbar_tickets, "field 'progressBar'", ProgressBar.class);
      controller.errorView = Utils.findRequiredView(view, R.id.view_tickets_error, "field 'errorView'");
      controller.emptyTextView = Utils.findRequiredViewAsType(view, R.id.textview_tickets_emptyText, "field 'emptyTextView'", TextView.class);
      // The retry button is not stored on the controller; its description names only the method it
      // triggers.
      View retryButton = Utils.findRequiredView(view, R.id.button_error_retry, "method 'onRetryClicked'");
      this.retryButtonView = retryButton;
      // As with the back button, clicks in quick succession are filtered, so onRetryClicked does
      // not run twice for a double tap.
      retryButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            controller.onRetryClicked();
         }
      });
      // Only the accent color is resolved here, into blue, and it is not cleared on unbind.
      controller.blue = ContextCompat.getColor(view.getContext(), taxi.tap30.api.R.color.colorAccent);
   }

   @Override
   public void unbind() {
      TicketHistoryController controller = this.target;
      if(controller == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         controller.ticketsRecyclerView = null;
         controller.toolbar = null;
         controller.backImageView = null;
         controller.toolbarTitleTextView = null;
         controller.progressBar = null;
         controller.errorView = null;
         controller.emptyTextView = null;
         // Listeners are removed before the references are dropped, so neither button keeps the
         // controller reachable.
         this.backButtonView.setOnClickListener(null);
         this.backButtonView = null;
         this.retryButtonView.setOnClickListener(null);
         this.retryButtonView = null;
      }
   }
}
