/*
 * FeatureModule with no effect. start and stop are empty, show only rejects a null context, and
 * addToOKHttpBuilder rejects null and returns the builder unchanged.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import android.content.Context;

import feature.plugin.FeatureModule;

public final class NoOpWatchTowerProxy implements FeatureModule {

  @Override public void start() {
  }

  @Override public void stop() {
  }

  @Override public OkHttpClient.Builder addToOKHttpBuilder(OkHttpClient.Builder builder) {
    Intrinsics.checkParameterIsNotNull(builder, "builder");
    return builder;
  }

  @Override public void show(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
  }
}
