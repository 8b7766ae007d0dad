/*
 * On or off state of the GPS module.
 */
package taxi.tap30.driver.core.entity

enum class GpsModuleStatus {
    ON,
    OFF
}
