package app.presenter;

public final class ServiceTypeMapping {
    // Branch index per service type for switches over the enum.
    public static final int[] $EnumSwitchMapping$0 = new int[TripHistoryPresenter.HistoryType.values().length];

    static {
        // RIDE maps to branch 1 and DRIVE to branch 2. Any constant not listed stays at 0.
        $EnumSwitchMapping$0[TripHistoryPresenter.HistoryType.RIDE.ordinal()] = 1;
        $EnumSwitchMapping$0[TripHistoryPresenter.HistoryType.DRIVE.ordinal()] = 2;
    }
}
