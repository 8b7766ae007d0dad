/*
 * Wires the map screen for adding a favorite destination: an accept button, a pick-location image
 * and a map-center view become controller fields. Clicks on the accept button and the my-location
 * view are routed through debouncing listeners to onAcceptDestinationClicked and
 * onMyLocationClicked. Both clicked views are kept here so unbind can detach their listeners and
 * null the fields, and a second unbind throws.
 */
package taxi.tap30.driver.ui.controller.favorite;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

public final class AddFavoriteDestinationsMapController_ViewBinding implements Unbinder {
    public AddFavoriteDestinationsMapController target;
    /**
     * Same view as target.acceptLocationButton, held here so unbind can clear its listener after
     * the controller field is nulled.
     */
    public View acceptLocationView;
    /**
     * Stored only to clear its listener in unbind; the controller holds no field for it.
     */
    public View myLocationView;

    @UiThread
    public AddFavoriteDestinationsMapController_ViewBinding(AddFavoriteDestinationsMapController target, View source) {
        this.target = target;
        // The single lookup serves both the Button field and the click listener.
        View view = Utils.findRequiredView(source, app.driver.res.gen.R.id.button_mapaddfavdest_selectlocation, "field 'acceptLocationButton' and method 'onAcceptDestinationClicked'");
        target.acceptLocationButton = Utils.castView(view, app.driver.res.gen.R.id.button_mapaddfavdest_selectlocation, "field 'acceptLocationButton'", Button.class);
        this.acceptLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAcceptDestinationClicked();
            }
        });
        target.pickLocationImageView = Utils.findRequiredViewAsType(source, app.driver.res.gen.R.id.imageview_mappaddfav, "field 'pickLocationImageView'", ImageView.class);
        // Bound as a plain View, so no type cast is checked for it.
        target.mapCenterView = Utils.findRequiredView(source, app.driver.res.gen.R.id.map_center, "field 'mapCenterView'");
        View view2 = Utils.findRequiredView(source, app.driver.res.gen.R.id.fab_mapaddfavdest_mylocation, "method 'onMyLocationClicked'");
        this.myLocationView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMyLocationClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Uses a local copy because target is set to null before the controller fields are
        // cleared.
        AddFavoriteDestinationsMapController controller = this.target;
        if (controller != null) {
            this.target = null;
            controller.acceptLocationButton = null;
            controller.pickLocationImageView = null;
            controller.mapCenterView = null;
            // Detaching listeners keeps the views from invoking the controller after release.
            this.acceptLocationView.setOnClickListener((View.OnClickListener) null);
            this.acceptLocationView = null;
            this.myLocationView.setOnClickListener((View.OnClickListener) null);
            this.myLocationView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
