/*
 * Base for parts of a ride proposal screen that react to the proposal's lifecycle and to map
 * events. A caller runs create once. It stores the driver location and the showingOrigin flag,
 * then calls the subclass's onInitialize, so subclasses can read both fields there. The map,
 * timer, accept and destroy hooks can be overridden; by default they do nothing beyond rejecting
 * null arguments.
 */
package app.daltatia;

import kotlin.jvm.internal.Intrinsics;

import app.driver.diagnostics.AnalyticsAgent;

import cartography.MapViewHandler;

import taxi.tap30.driver.core.entity.Location;
import taxi.tap30.driver.core.entity.DaltaTia;

import mapconfig.MapConfig;

public abstract class DaltaTiaMapBehavior {
    public Location driverLocation;
    public boolean showingOrigin = true;

    public abstract void onInitialize(MapConfig mapConfig);

    /**
     * The proposal is only null-checked here; subclasses keep their own reference to it.
     */
    public DaltaTiaMapBehavior(DaltaTia daltaTia) {
        Intrinsics.checkParameterIsNotNull(daltaTia, "daltaTia");
    }

    public final Location getDriverLocation() {
        return this.driverLocation;
    }

    public final void setDriverLocation(Location location) {
        this.driverLocation = location;
    }

    public final boolean isShowingOrigin() {
        return this.showingOrigin;
    }

    public final void setShowingOrigin(boolean z) {
        this.showingOrigin = z;
    }

    public void onCameraMoved(MapViewHandler map, float zoom, MapConfig daltaTiaMapConfig) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        Intrinsics.checkParameterIsNotNull(daltaTiaMapConfig, "daltaTiaMapConfig");
    }

    public void onMapPositionReady(MapViewHandler map, MapConfig daltaTiaMapConfig) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        Intrinsics.checkParameterIsNotNull(daltaTiaMapConfig, "daltaTiaMapConfig");
    }

    public void onMapInitialized(MapViewHandler map, MapConfig daltaTiaMapConfig) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        Intrinsics.checkParameterIsNotNull(daltaTiaMapConfig, "daltaTiaMapConfig");
    }

    public void onTimerStarted(long duration) {
    }

    public void onRideAccept() {
    }

    public void onViewDestroyed() {
    }

    /**
     * Both fields are assigned before onInitialize so that subclass setup sees them. showingOrigin
     * takes the isProposalTimerDisabled value, replacing its default of true.
     */
    public final void create(Location driverLocation, AnalyticsAgent analyticsAgent, boolean isProposalTimerDisabled, MapConfig daltaTiaMapConfig) {
        Intrinsics.checkParameterIsNotNull(driverLocation, "driverLocation");
        Intrinsics.checkParameterIsNotNull(analyticsAgent, "analyticsAgent");
        Intrinsics.checkParameterIsNotNull(daltaTiaMapConfig, "daltaTiaMapConfig");
        this.driverLocation = driverLocation;
        this.showingOrigin = isProposalTimerDisabled;
        onInitialize(daltaTiaMapConfig);
    }
}
