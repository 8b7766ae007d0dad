/*
 * Shows an ETA label on the map, next to either the pickup origin or the DaltaTia's last
 * destination. onInitialize inflates the label into the container with its text hidden. Each
 * position-ready or camera-move callback then projects the anchor to screen coordinates, moves the
 * label 6 dp right and down of that point, and refreshes its text. The driver ETA is shown while
 * the pickup route is shown, the ride ETA otherwise, and a null ETA hides the text.
 */
package quaravan;

import kotlin.jvm.internal.Intrinsics;

import cartography.LatLng2;
import cartography.MapViewHandler;

import kotlin.collections.CollectionsKt;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.DimensionUtils;
import app.util.LocationConverters;
import app.util.NumberFormatter;

import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.rideproposal.R;

public final class EtaLabelOverlay extends MapOverlay {
    public final DaltaTia daltaTia;
    public final ViewGroup container;
    public View etaView;

    public EtaLabelOverlay(DaltaTia daltaTia, ViewGroup daltaTiaLabelLayoutViewGroup) {
        Intrinsics.checkParameterIsNotNull(daltaTia, "daltaTia");
        Intrinsics.checkParameterIsNotNull(daltaTiaLabelLayoutViewGroup, "daltaTiaLabelLayoutViewGroup");
        this.daltaTia = daltaTia;
        this.container = daltaTiaLabelLayoutViewGroup;
    }

    public final void updatePosition(MapViewHandler mapViewHandler, boolean pickupRouteShown) {
        // Before onInitialize has run, etaView is null and the call does nothing.
        if (this.etaView != null) {
            // The label sits next to the origin while picking up, else next to the last destination
            LatLng2 anchor;
            if (pickupRouteShown) {
                anchor = LocationConverters.toLatLng(this.daltaTia.getOrigin().getLocation());
            } else {
                // CollectionsKt.last throws NoSuchElementException if the DaltaTia has no
                // destinations.
                anchor = LocationConverters.toLatLng(CollectionsKt.last(this.daltaTia.getDestinations()).getLocation());
            }

            View view = this.etaView;
            if (view == null) {
                Intrinsics.throwNpe();
            }

            // For example, an anchor projected to x = 100 px puts the label's left edge at 100
            // plus 6 dp in pixels. The y coordinate below gets the same offset.
            float position = (float) mapViewHandler.getProjectionHandler().toScreenLocation(anchor).x + DimensionUtils.getDpToPixel(6);
            view.setX(position);
            view = this.etaView;
            if (view == null) {
                Intrinsics.throwNpe();
            }

            position = (float) mapViewHandler.getProjectionHandler().toScreenLocation(anchor).y + DimensionUtils.getDpToPixel(6);
            view.setY(position);
            // The text is refreshed on every move, so switching between pickup and ride mode
            // updates the ETA shown.
            this.updateEta(pickupRouteShown);
        }

    }

    @Override
    public void onCameraMoved(MapViewHandler map, float zoom, boolean showPickup) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        this.updatePosition(map, showPickup);
    }

    @Override
    public void onInitialize() {
        ViewGroup group = this.container;
        this.etaView = View.inflate(group.getContext(), R.layout.view_location_exhibitor, null);
        // The index max(0, count - 2) puts the label before the last two children: 3 with five
        // children, 0 with one or none. The -2 sizes are WRAP_CONTENT.
        group.addView(this.etaView, Math.max(0, group.getChildCount() - 2), new ViewGroup.LayoutParams(-2, -2));
        // Hides the label's own text view. updateEta shows the label's text
        // again once an ETA is known.
        TextView locationText = (TextView) this.etaView.findViewById(R.id.textview_location);
        if (locationText != null) {
            DimensionUtils.gone(locationText);
        }

    }

    @Override
    public void onMapPositionReady(MapViewHandler map, boolean showPickup) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        this.updatePosition(map, showPickup);
    }

    public final void updateEta(boolean pickupRouteShown) {
        View labelView = this.etaView;
        if (labelView != null) {
            TextView etaView = (TextView) labelView.findViewById(R.id.textview_location);
            if (etaView != null) {
                // A null ETA for the current mode hides the text rather than leaving an old value
                // in place.
                Number etaValue = pickupRouteShown ? this.daltaTia.getDriverEta() : this.daltaTia.getRideEta();

                if (etaValue != null) {
                    int timeValid = etaValue.intValue();
                    DimensionUtils.visible(etaView);
                    Resources resources = labelView.getResources();
                    // timeValid is the ETA cut to an int, for example 4.7 becomes 4. The text is
                    // set to null if the view has no Resources.
                    etaView.setText(resources != null ? NumberFormatter.toMinuteExpression(timeValid, resources) : null);
                } else {
                    DimensionUtils.gone(etaView);
                }
            }

        }
    }
}
