/*
 * Places image markers in a container over the map, at screen points projected from the DaltaTia
 * and an optional driver location. In pickup mode the markers are the driver car, when a location
 * is given, and the origin. In route mode they are the origin, the middle destinations and the
 * last destination. onMapPositionReady records the mode and calls showMarkers, which builds the
 * markers, fades them in and posts their positioning. Camera moves then reposition them,
 * rebuilding first if the mode has changed. Positioning matches markers to points by index, so
 * both lists must be built in the same order.
 */
package quaravan;

import kotlin.jvm.internal.Intrinsics;

import cartography.LatLng2;
import cartography.MapViewHandler;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import app.util.DimensionUtils;
import app.util.LocationConverters;
import app.util.ViewExtensions2;

import java.util.ArrayList;
import java.util.Iterator;

import taxi.tap30.driver.core.entity.Location;
import taxi.tap30.driver.core.entity.Place;
import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.rideproposal.R;
import taxi.tap30.ui.ExtensionKt;

public final class MarkerOverlay extends MapOverlay {
    public final Context context;
    public final ViewGroup markerContainer;
    public final DaltaTia daltaTia;
    public final Location location;
    /**
     * Kept in the same order as the projected points. It is null until createMarkers first runs.
     */
    public ArrayList<ImageView> markers;
    /**
     * The mode the current markers were built for, true for pickup. positionMarkers compares the
     * requested mode with it to decide whether to rebuild.
     */
    public boolean mapReady;

    public MarkerOverlay(Context context, ViewGroup markerContainer, DaltaTia daltaTia, Location location) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(markerContainer, "markerContainer");
        Intrinsics.checkParameterIsNotNull(daltaTia, "daltaTia");
        this.context = context;
        this.markerContainer = markerContainer;
        this.daltaTia = daltaTia;
        this.location = location;
    }

    public final void showMarkers(final MapViewHandler mapViewHandler, final boolean showPickup) {
        this.createMarkers(mapViewHandler, showPickup);
        // Markers are placed once the container has laid them out and their sizes are known
        this.markerContainer.post(new Runnable() {
            @Override
            public final void run() {
                positionMarkers(mapViewHandler, showPickup);
            }
        });
        // The fade-in starts at once, while the positioning waits for the posted run.
        ArrayList<ImageView> markerList = markers;
        if (markerList != null) {
            Iterator<ImageView> iterator = markerList.iterator();

            while (iterator.hasNext()) {
                ImageView marker = iterator.next();
                marker.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.daltatia_markers_fade_in));
            }
        }

    }

    public final void createMarkers(MapViewHandler mapViewHandler, boolean showPickup) {
        // Removing the old views first keeps a rebuild from stacking a second set of markers on
        // the first.
        this.markerContainer.removeAllViews();
        this.markers = new ArrayList<>();
        Iterable<Point> routePoints;
        Iterator<Point> iterator;
        Object element;
        ImageView marker;
        if (showPickup) {
            // When the driver location is known, index 0 gets the driver car; every other point
            // gets the origin pin.
            ArrayList<Point> pickupPoints = this.getOriginAndLocationPoints(mapViewHandler);
            int nextIndex = 0;
            iterator = pickupPoints.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    // The pickup branch ends the method here once every point has a marker.
                    return;
                }

                element = iterator.next();
                int index = nextIndex++;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                Point point = (Point) element;
                boolean isDriverMarker = index == 0 && this.location != null;
                marker = this.createMarker(this.markerContainer, isDriverMarker ? R.drawable.ic_pin_driver_car : R.drawable.ic_pin_origin, isDriverMarker);
                this.markerContainer.addView(marker);
                ArrayList<ImageView> markerList = this.markers;
                if (markerList != null) {
                    markerList.add(marker);
                }
            }
        } else {
            routePoints = this.getRoutePoints(mapViewHandler);
            iterator = routePoints.iterator();
            int nextIndex = 0;

            while (iterator.hasNext()) {
                element = iterator.next();
                int index = nextIndex++;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                Point point = (Point) element;
                // The size is taken again from a fresh projection for each point. For an origin
                // and two destinations, index 0 gets the origin pin, 1 the middle pin and 2 the
                // destination pin. With no destinations, only the origin pin is made.
                marker = this.createRouteMarker(this.markerContainer, index == 0 ? R.drawable.ic_pin_origin : (index == getRoutePoints(mapViewHandler).size() - 1 ? R.drawable.ic_pin_destination : R.drawable.ic_pin_middle_destination));
                this.markerContainer.addView(marker);
                ArrayList<ImageView> markerList = this.markers;
                if (markerList != null) {
                    markerList.add(marker);
                }
            }
        }
    }

    public final void positionMarkers(MapViewHandler mapViewHandler, boolean showPickup) {
        // With no markers built yet, or none made, nothing is placed, so a camera move before
        // onMapPositionReady does nothing.
        if (this.markers != null) {
            ArrayList<ImageView> currentMarkers = this.markers;
            if (currentMarkers == null) {
                Intrinsics.throwNpe();
            }

            if (!currentMarkers.isEmpty()) {
                // Switching between pickup and route mode needs a new set of markers
                if (showPickup != this.mapReady) {
                    this.mapReady = showPickup;
                    // The new markers have not been laid out, so on this pass their width and
                    // height read 0 and their corner sits at the point itself.
                    this.createMarkers(mapViewHandler, showPickup);
                }

                Iterable<Point> points;
                Iterator<Point> iterator;
                int nextIndex;
                int index;
                Object item;
                Point point;
                ArrayList<ImageView> markerList;
                if (showPickup) {
                    points = this.getOriginAndLocationPoints(mapViewHandler);
                    nextIndex = 0;
                    iterator = points.iterator();

                    while (iterator.hasNext()) {
                        item = iterator.next();
                        index = nextIndex++;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        point = (Point) item;
                        markerList = this.markers;
                        // Points without a marker at the same index are skipped.
                        if (markerList != null && markerList.size() > index) {
                            Object markerItem = markerList.get(index);
                            Intrinsics.checkExpressionValueIsNotNull(markerItem, "markers[index]");
                            ImageView marker = (ImageView) markerItem;
                            // The marker is centred on the point horizontally and its bottom edge
                            // rests on the point, shifted down 2 dp. For example, a point at (200,
                            // 400) and a marker 60 px wide and 60 px high give x = 170 and y = 340
                            // plus 2 dp.
                            marker.setX((float) point.x - (float) marker.getWidth() / 2.0F);
                            marker.setY((float) point.y - (float) marker.getHeight() + ExtensionKt.getDp(2));
                        }
                    }
                } else {
                    points = this.getRoutePoints(mapViewHandler);
                    nextIndex = 0;
                    iterator = points.iterator();

                    while (iterator.hasNext()) {
                        item = iterator.next();
                        index = nextIndex++;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        point = (Point) item;
                        markerList = this.markers;
                        if (markerList != null && markerList.size() > index) {
                            Object markerItem = markerList.get(index);
                            Intrinsics.checkExpressionValueIsNotNull(markerItem, "markers[index]");
                            ImageView view = (ImageView) markerItem;
                            view.setX((float) point.x - (float) view.getWidth() / 2.0F);
                            view.setY((float) point.y - (float) view.getHeight() + ExtensionKt.getDp(2));
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onCameraMoved(MapViewHandler map, float zoom, boolean showPickup) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        this.positionMarkers(map, showPickup);
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public void onMapPositionReady(MapViewHandler map, boolean showPickup) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        // The mode is stored before the markers are built, so the posted positioning finds it
        // matching and does not rebuild them.
        this.mapReady = showPickup;
        this.showMarkers(map, showPickup);
    }

    @Override
    public void onViewDestroyed() {
        ArrayList<ImageView> markerList = this.markers;
        if (markerList != null) {
            markerList.clear();
        }
    }


    public final ArrayList<Point> getOriginAndLocationPoints(MapViewHandler mapViewHandler) {
        ArrayList<Point> list = new ArrayList<Point>();
        LatLng2 originLatLng = LocationConverters.toLatLng(this.daltaTia.getOrigin().getLocation());
        Point originPoint = mapViewHandler.getProjectionHandler().toScreenLocation(originLatLng);
        Location location = this.location;
        // The driver point goes first so that it takes index 0, which createMarkers gives the car
        // icon. The result is [driver, origin], or just [origin] without a location.
        if (location != null) {
            LatLng2 driverLatLng = LocationConverters.toLatLng(location);
            list.add(mapViewHandler.getProjectionHandler().toScreenLocation(driverLatLng));
        }

        list.add(originPoint);
        return list;

    }

    public final ArrayList<Point> getRoutePoints(MapViewHandler mapViewHandler) {

        ArrayList<Point> list = new ArrayList<Point>();
        Point originPoint = mapViewHandler.getProjectionHandler().toScreenLocation(LocationConverters.toLatLng(this.daltaTia.getOrigin().getLocation()));
        list.add(originPoint);
        for (Place item : this.daltaTia.getDestinations()) {
            Point destinationPoint = mapViewHandler.getProjectionHandler().toScreenLocation(LocationConverters.toLatLng(item.getLocation()));
            list.add(destinationPoint);
        }
        return list;
    }

    /**
     * Driver car markers are 38 by 29 dp and other pickup markers 30 by 30 dp, both converted to
     * pixels.
     */
    public final ImageView createMarker(ViewGroup container, @DrawableRes int resId, boolean isDriverMarker) {
        ImageView imageView = new ImageView(container.getContext());
        ViewExtensions2.setImageResourceCompat(imageView, resId);
        if (!isDriverMarker) {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(DimensionUtils.getDpToPixel(30), DimensionUtils.getDpToPixel(30)));
        } else {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(DimensionUtils.getDpToPixel(38), DimensionUtils.getDpToPixel(29)));
        }
        return imageView;
    }

    /**
     * Route markers are all 20 by 25 dp, smaller than the pickup markers.
     */
    public final ImageView createRouteMarker(ViewGroup parent, @DrawableRes int res) {
        ImageView marker = new ImageView(parent.getContext());
        ViewExtensions2.setImageResourceCompat(marker, res);
        marker.setLayoutParams(new ViewGroup.LayoutParams(DimensionUtils.getDpToPixel(20), DimensionUtils.getDpToPixel(25)));
        return marker;
    }

}
