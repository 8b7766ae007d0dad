/*
 * Declares two void callbacks, and both take a Location.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.Location;

public interface MapLocationView {
    void showMyLocationPosition(Location location);

    void setZoomLevelOnMap(Location location);
}
