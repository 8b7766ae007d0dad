/*
 * Pushes a ride-history selection screen onto a Conductor Router; the calling controller must also
 * implement RideHistoryListener.
 */
package app.ride.navactions;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

public interface RideHistorySelector {
   <T extends Controller & RideHistoryListener> void pushRideHistoryForSelection(Router router, T controller);
}
