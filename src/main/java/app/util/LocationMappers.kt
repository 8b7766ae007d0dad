package app.util

import android.location.Location
import taxi.tap30.driver.core.entity.DriverLocation

fun Location.toDriverLocation(): DriverLocation = LocationMapper.toDriverLocation(this)
