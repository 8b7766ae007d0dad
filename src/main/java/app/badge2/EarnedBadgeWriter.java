/*
 * Stores an EarnedBadge under the EARNED_BADGE key through a GsonPreference built from the
 * injected Gson; EarnedBadgeReader reads that value back and BadgeSeenMarker nulls it once the
 * same badge is marked seen.
 */
package app.badge2;

import app.dto.EarnedBadge;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.google.gson.Gson;

import core.prefs.GsonPreference;

public final class EarnedBadgeWriter {
    public static final KProperty[] properties;
    public final Gson gson;

    static {
        // Metadata of the locally delegated earnedBadge preference.
        properties = new KProperty[]{Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(EarnedBadgeWriter.class), "earnedBadge", "<v#0>"))};
    }

    public EarnedBadgeWriter(Gson gson) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.gson = gson;
    }

    /**
     * A null badge is rejected before writing, so this path cannot clear the key; clearing happens
     * only in BadgeSeenMarker, which sets null.
     */
    public final void setEarnedBadge(EarnedBadge earnedBadge) {
        Intrinsics.checkParameterIsNotNull(earnedBadge, "badge");
        Gson gson = this.gson;
        new GsonPreference(gson, "EARNED_BADGE", (Object) null, EarnedBadge.class).setValue((Object) null, properties[0], (Object) earnedBadge);
    }
}
