/*
 * Draws the route line through projected screen points: the driver location, when known, and the
 * origin in pickup mode, or the origin and then each destination otherwise. When the map position
 * is ready, the line is drawn with an animation and the points are kept in the points field. Each
 * camera move redraws the line without animation at the new projection. onViewDestroyed disposes
 * of the line.
 */
package quaravan;

import kotlin.jvm.internal.Intrinsics;

import cartography.LatLng2;
import cartography.MapViewHandler;

import kotlin.collections.CollectionsKt;

import android.graphics.Point;

import app.util.LocationConverters;

import java.util.ArrayList;
import java.util.List;

import taxi.tap30.driver.core.entity.Location;
import taxi.tap30.driver.core.entity.Place;
import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.rideproposal.ui.widget.RouteArcLine;

public final class RouteOverlay extends MapOverlay {
    public final DaltaTia daltaTia;
    public final Location location;
    public final RouteArcLine routeLine;
    /**
     * Starts as an empty list and holds the points of the latest animated drawing.
     */
    public List<? extends Point> points;

    public RouteOverlay(DaltaTia daltaTia, Location location, RouteArcLine routeArcLine) {
        Intrinsics.checkParameterIsNotNull(daltaTia, "daltaTia");
        Intrinsics.checkParameterIsNotNull(routeArcLine, "routeArcLine");
        this.daltaTia = daltaTia;
        this.location = location;
        this.routeLine = routeArcLine;
        this.points = CollectionsKt.emptyList();
    }

    public final void showIdlePoints(MapViewHandler mapViewHandler, boolean showPickup) {

        // The points are projected again on each call because screen positions change as the
        // camera moves.
        if (showPickup) {
            List<Point> points = getPickupPoints(mapViewHandler);
            this.routeLine.showPointsIdle(points);
        } else {
            List<Point> points = getRoutePoints(mapViewHandler);
            this.routeLine.showPointsIdle(points);
        }

    }

    public final void showAnimatedPoints(MapViewHandler mapViewHandler, boolean showPickup) {

        if (showPickup) {
            points = getPickupPoints(mapViewHandler);
            this.routeLine.showPointsWithAnimation(this.points);
        } else {
            points = getRoutePoints(mapViewHandler);
            this.routeLine.showPointsWithAnimation(this.points);
        }
    }

    @Override
    public void onCameraMoved(MapViewHandler map, float zoom, boolean showPickup) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        super.onCameraMoved(map, zoom, showPickup);
        this.showIdlePoints(map, showPickup);
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public void onMapPositionReady(MapViewHandler map, boolean showPickup) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        super.onMapPositionReady(map, showPickup);
        this.showAnimatedPoints(map, showPickup);
    }

    @Override
    public void onViewDestroyed() {
        this.routeLine.dispose();
    }

    public final List<Point> getPickupPoints(MapViewHandler mapViewHandler) {

        ArrayList<Point> list = new ArrayList<Point>();
        // A null location, or one that converts to a null LatLng2, is left out, so the list holds
        // only the origin.
        if (location != null) {
            LatLng2 driverLatLng = LocationConverters.toLatLng(location);
            if (driverLatLng != null) {
                list.add(mapViewHandler.getProjectionHandler().toScreenLocation(driverLatLng));
            }
        }
        list.add(mapViewHandler.getProjectionHandler().toScreenLocation(LocationConverters.toLatLng(daltaTia.getOrigin().getLocation())));
        return list;

    }

    public final List<Point> getRoutePoints(MapViewHandler mapViewHandler) {

        ArrayList<Point> list = new ArrayList<Point>();
        Place origin = daltaTia.getOrigin();
        Point originPoint = mapViewHandler.getProjectionHandler().toScreenLocation(LocationConverters.toLatLng(origin.getLocation()));
        list.add(originPoint);

        // For an origin and two destinations the list holds three points, in the order origin,
        // first destination, second destination.
        for (Place item : daltaTia.getDestinations()) {
            Point destinationPoint = mapViewHandler.getProjectionHandler().toScreenLocation(LocationConverters.toLatLng(item.getLocation()));
            list.add(destinationPoint);

        }

        return list;

    }
}
