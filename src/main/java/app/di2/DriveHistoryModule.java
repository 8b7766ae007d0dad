/*
 * Builds a new DriveHistoryDetailMapper from a Context on every call. The Kotlin runtime check
 * first rejects a null Context, and its exception names the parameter.
 */
package app.di2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.mapper.DriveHistoryDetailMapper;

public final class DriveHistoryModule {
    public final DriveHistoryDetailMapper provideDriveHistoryDetailDataMapper$tap30_driver_2_19_1_102019001_productionFinalRelease(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new DriveHistoryDetailMapper(context);
    }
}
