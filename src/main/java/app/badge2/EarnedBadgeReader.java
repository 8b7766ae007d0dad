/*
 * Reads the EarnedBadge kept under the EARNED_BADGE key through a GsonPreference built from the
 * injected Gson; EarnedBadgeWriter stores that value and BadgeSeenMarker sets it to null.
 */
package app.badge2;

import app.dto.EarnedBadge;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.google.gson.Gson;

import core.prefs.GsonPreference;

public final class EarnedBadgeReader {
    public static final KProperty[] properties;
    public final Gson gson;

    static {
        // Metadata of the locally delegated earnedBadge preference.
        properties = new KProperty[]{Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(EarnedBadgeReader.class), "earnedBadge", "<v#0>"))};
    }

    public EarnedBadgeReader(Gson gson) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.gson = gson;
    }

    /**
     * A new preference object is built on each call with null as its default, so the result may be
     * null and callers must check before use.
     */
    public final EarnedBadge getEarnedBadge() {
        Gson gson = this.gson;
        return (EarnedBadge) new GsonPreference(gson, "EARNED_BADGE", (Object) null, EarnedBadge.class).getValue((Object) null, properties[0]);
    }
}
