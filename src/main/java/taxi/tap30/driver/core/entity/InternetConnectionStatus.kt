/*
 * Connected or not-connected state of the internet connection.
 */
package taxi.tap30.driver.core.entity

enum class InternetConnectionStatus {
    CONNECTED,
    NOT_CONNECTED
}
