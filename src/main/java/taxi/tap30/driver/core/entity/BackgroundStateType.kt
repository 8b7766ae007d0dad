/*
 * Progress of the background review: not started, reviewing, or done.
 */
package taxi.tap30.driver.core.entity

enum class BackgroundStateType {
    NOT_STARTED,
    REVIEWING,
    DONE
}
