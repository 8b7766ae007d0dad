/*
 * A referred user's progress state: to do, finished or expired.
 */
package taxi.tap30.driver.core.entity

enum class ReferredUserStatus {
    TODO,
    FINISHED,
    EXPIRED
}
