/*
 * Holds ordinal-to-case tables for ConnectionType (CELLULAR 1, WIFI 2, UNKNOWN 3) and for
 * CellularGeneration (TYPE_2G 1 through TYPE_UNKNOWN 4), filled once at class load. Every constant
 * of both enums gets a nonzero number.
 */
package app.driver;

public final class ConnectionTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ConnectionType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[ConnectionType.CELLULAR.ordinal()] = 1;
        $EnumSwitchMapping$0[ConnectionType.WIFI.ordinal()] = 2;
        $EnumSwitchMapping$0[ConnectionType.UNKNOWN.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[CellularGeneration.values().length];
        $EnumSwitchMapping$1[CellularGeneration.TYPE_2G.ordinal()] = 1;
        $EnumSwitchMapping$1[CellularGeneration.TYPE_3G.ordinal()] = 2;
        $EnumSwitchMapping$1[CellularGeneration.TYPE_4G.ordinal()] = 3;
        $EnumSwitchMapping$1[CellularGeneration.TYPE_UNKNOWN.ordinal()] = 4;
    }
}
