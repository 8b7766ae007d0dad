/*
 * Names the kinds of network connection: cellular, Wi-Fi or unknown.
 */
package app.driver;

public enum ConnectionType {
    CELLULAR,
    WIFI,
    UNKNOWN

}
