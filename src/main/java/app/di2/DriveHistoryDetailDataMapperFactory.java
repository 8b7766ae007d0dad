/*
 * Supplies a DriveHistoryDetailMapper by fetching a Context from its provider and passing it to
 * DriveHistoryModule. Because that module builds a new mapper on every call, each get() returns a
 * distinct mapper, and a null result throws a NullPointerException. Unlike most factories here, it
 * has no static proxy, so callers go through get().
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.mapper.DriveHistoryDetailMapper;

public final class DriveHistoryDetailDataMapperFactory implements Factory<DriveHistoryDetailMapper> {
    public final DriveHistoryModule module;
    public final Provider<Context> contextProvider;

    public DriveHistoryDetailDataMapperFactory(DriveHistoryModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<DriveHistoryDetailMapper> create(DriveHistoryModule module, Provider<Context> contextProvider) {
        return new DriveHistoryDetailDataMapperFactory(module, contextProvider);
    }

    @Override
    public DriveHistoryDetailMapper get() {
        return Preconditions.checkNotNull(this.module.provideDriveHistoryDetailDataMapper$tap30_driver_2_19_1_102019001_productionFinalRelease(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
