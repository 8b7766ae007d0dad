package taxi.tap30.driver.navigation

import java.io.Serializable

/** A Conductor screen that the home graph shows inside a controller container. */
interface ControllerDestination : Serializable
