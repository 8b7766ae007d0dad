/*
 * Modules checked for working order: network, GPS and server ping.
 */
package taxi.tap30.driver.core.entity

enum class EssentialWorkingModule {
    NETWORK_MODULE_STATUS,
    GPS_MODULE_STATUS,
    SERVER_PING_STATUS
}
