/*
 * Shows badges in a list that can be collapsed to its first six or expanded to all.
 * setCurrentItems replaces the full list and re-applies the mode held in collapsed, so the mode
 * survives list updates. Each row uses item_nps_badge, bound by NpsBadgeBinder.
 */
package app.feedback;

import EQS.AdapterItemLayout;
import EQS.MultiTypeAdapter;
import app.dto.EarnedBadge;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import taxi.tap30.driver.justicecode.R;


public final class NpsBadgeAdapter extends MultiTypeAdapter<EarnedBadge> {
    /**
     * Starts true, so the first setCurrentItems shows at most six badges.
     */
    public boolean collapsed = true;
    public final List<EarnedBadge> items = new ArrayList<>();

    public NpsBadgeAdapter() {
        // Registers the single row type: EarnedBadge items use the item_nps_badge layout and the
        // shared NpsBadgeBinder.
        addLayout(new AdapterItemLayout<>(Reflection.getOrCreateKotlinClass(EarnedBadge.class), R.layout.item_nps_badge, NpsBadgeBinder.INSTANCE));
    }

    public final void setCurrentItems(List<EarnedBadge> badges) {
        Intrinsics.checkParameterIsNotNull(badges, "badges");
        // Clearing before addAll drops the old badges. Copying into this list means later changes
        // to the caller's list have no effect.
        this.items.clear();
        this.items.addAll(badges);
        if (this.collapsed) {
            collapse();
        } else {
            expand();
        }
    }

    // Collapsed state shows only the first six badges.
    public final void collapse() {
        // With ten badges, take returns the first six; with four, all four are shown.
        this.collapsed = true;
        setItemsAndNotify(CollectionsKt.take(this.items, 6));
    }

    public final void expand() {
        this.collapsed = false;
        // Shows every stored badge, however many there are.
        setItemsAndNotify(this.items);
    }
}
