/*
 * State of a guide step: to do, active, done or cancelled.
 */
package taxi.tap30.driver.core.entity

enum class DriveGuideStatus {
    TODO,
    ACTIVE,
    DONE,
    CANCEL
}
