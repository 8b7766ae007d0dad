package app.presenter;

import app.favorite.FavoriteDestinationEvent;

// Maps FavoriteDestinationEvent ordinals to the case labels of a switch on that enum.
public final class StatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[FavoriteDestinationEvent.values().length];

    static {
        // Only ADDED maps to 1. Every other ordinal stays 0 and matches no case label.
        $EnumSwitchMapping$0[FavoriteDestinationEvent.ADDED.ordinal()] = 1;
    }
}
