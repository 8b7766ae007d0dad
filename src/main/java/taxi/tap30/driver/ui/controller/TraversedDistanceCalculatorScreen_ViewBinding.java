/*
 * Binds a TraversedDistanceCalculatorScreen to its inflated layout. The constructor uses required
 * lookups to fill eleven view fields: seven text views, a scroll view, an input field, a switch
 * and a back image view. It attaches no listeners and resolves no colors. unbind nulls the same
 * eleven fields and can run only once.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import app.driver.resources.generated.R;

public final class TraversedDistanceCalculatorScreen_ViewBinding implements Unbinder {
   public TraversedDistanceCalculatorScreen target;

   @UiThread
   public TraversedDistanceCalculatorScreen_ViewBinding(TraversedDistanceCalculatorScreen screen, View view) {
      this.target = screen;
      // Every lookup throws if its id is missing or the view has the wrong type, so binding
      // succeeds only when each of these views is present in the layout.
      screen.revenueTraversedDistanceTitle = Utils.findRequiredViewAsType(view, R.id.revenueTraversedDistanceTitle, "field 'revenueTraversedDistanceTitle'", TextView.class);
      screen.revenueTraversedDistanceDescription = Utils.findRequiredViewAsType(view, R.id.revenueTraversedDistanceDescription, "field 'revenueTraversedDistanceDescription'", TextView.class);
      screen.revenueTraversedDistanceValue = Utils.findRequiredViewAsType(view, R.id.revenueTraversedDistanceValue, "field 'revenueTraversedDistanceValue'", TextView.class);
      screen.revenueTraversedDistanceScrollView = Utils.findRequiredViewAsType(view, R.id.revenueTraversedDistanceScrollView, "field 'revenueTraversedDistanceScrollView'", ScrollView.class);
      screen.revenueTraversedDistanceInput = Utils.findRequiredViewAsType(view, R.id.revenueTraversedDistanceInput, "field 'revenueTraversedDistanceInput'", EditText.class);
      screen.revenueTraversedDistanceTotalValue = Utils.findRequiredViewAsType(view, R.id.revenueTraversedDistanceTotalValue, "field 'revenueTraversedDistanceTotalValue'", TextView.class);
      screen.revenueTraversedDistanceGasEqValue = Utils.findRequiredViewAsType(view, R.id.revenueTraversedDistanceGasEqValue, "field 'revenueTraversedDistanceGasEqValue'", TextView.class);
      screen.revenueTraversedDistancePaymentValue = Utils.findRequiredViewAsType(view, R.id.revenueTraversedDistancePaymentValue, "field 'revenueTraversedDistancePaymentValue'", TextView.class);
      // The back image is kept as a plain View with no type check, and no click handler is
      // attached to it here.
      screen.imageview_traversed_distance_back = Utils.findRequiredView(view, R.id.imageview_traversed_distance_back, "field 'imageview_traversed_distance_back'");
      // The cast requires the layout to use SwitchCompat or a subclass at this id.
      screen.revenueTraversedDistanceHybridSwitch = Utils.findRequiredViewAsType(view, R.id.revenueTraversedDistanceHybridSwitch, "field 'revenueTraversedDistanceHybridSwitch'", SwitchCompat.class);
      screen.revenueTraversedSamasTitle = Utils.findRequiredViewAsType(view, R.id.revenueTraversedSamasTitle, "field 'revenueTraversedSamasTitle'", TextView.class);
   }

   @Override
   public void unbind() {
      TraversedDistanceCalculatorScreen screen = this.target;
      // A second unbind throws IllegalStateException because target is already null.
      if(screen == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         screen.revenueTraversedDistanceTitle = null;
         screen.revenueTraversedDistanceDescription = null;
         screen.revenueTraversedDistanceValue = null;
         screen.revenueTraversedDistanceScrollView = null;
         screen.revenueTraversedDistanceInput = null;
         screen.revenueTraversedDistanceTotalValue = null;
         screen.revenueTraversedDistanceGasEqValue = null;
         screen.revenueTraversedDistancePaymentValue = null;
         // All eleven bound fields are cleared, so the screen must not touch these views after
         // unbind.
         screen.imageview_traversed_distance_back = null;
         screen.revenueTraversedDistanceHybridSwitch = null;
         screen.revenueTraversedSamasTitle = null;
      }
   }
}
