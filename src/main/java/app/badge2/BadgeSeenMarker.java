/*
 * Clears the badge stored under the EARNED_BADGE key, the same key and EarnedBadge type that
 * EarnedBadgeReader and EarnedBadgeWriter use, but only when the stored badge equals the one
 * passed in.
 */
package app.badge2;

import app.dto.EarnedBadge;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.google.gson.Gson;

import core.prefs.GsonPreference;

public final class BadgeSeenMarker {
    public static final KProperty[] properties;
    public final Gson gson;

    static {
        // Metadata of the locally delegated earnedBadge preference.
        properties = new KProperty[]{Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(BadgeSeenMarker.class), "earnedBadge", "<v#0>"))};
    }

    public BadgeSeenMarker(Gson gson) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.gson = gson;
    }

    /**
     * A fresh GsonPreference with a null default is built per call; Intrinsics.areEqual is
     * null-safe and otherwise uses equals, so when a different badge is stored nothing is written.
     */
    public final void markBadgeAsSeen(EarnedBadge earnedBadge) {
        Intrinsics.checkParameterIsNotNull(earnedBadge, "badge");
        Gson gson = this.gson;
        GsonPreference preference = new GsonPreference<>(gson, "EARNED_BADGE", null, EarnedBadge.class);
        KProperty property = properties[0];
        if (Intrinsics.areEqual((EarnedBadge) preference.getValue(null, property), earnedBadge)) {
            preference.setValue(null, property, null);
        }
    }
}
