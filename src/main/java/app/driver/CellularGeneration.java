/*
 * Lists cellular generations from 2G to 4G, plus an unknown value.
 */
package app.driver;

public enum CellularGeneration {
    TYPE_2G,
    TYPE_3G,
    TYPE_4G,
    TYPE_UNKNOWN
}
