package app.drive2;


public final class WhenMappings {
    /**
     * Sized to every StartType constant. Constants other than FORCED keep 0, and FORCED maps to 1.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[CoroutineComponent.StartType.values().length];

    static {
        $EnumSwitchMapping$0[CoroutineComponent.StartType.FORCED.ordinal()] = 1;
    }
}
