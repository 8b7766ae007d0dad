/*
 * NotificationFeature whose methods have no effect. Each rejects a null argument and otherwise
 * returns at once. addToOKHttpBuilder returns the same builder with nothing added, so an OkHttp
 * client built through it gets no extra configuration. Callers can invoke start, show,
 * showNotification or toggle in any order without changing any state.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import feature.plugin.NotificationFeature;

public final class NoOpMideraProxy implements NotificationFeature {

  @Override public void addToActivity(AppCompatActivity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
  }

  @Override public OkHttpClient.Builder addToOKHttpBuilder(OkHttpClient.Builder builder) {
    Intrinsics.checkParameterIsNotNull(builder, "builder");
    return builder;
  }

  @Override public void show(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  @Override public void showNotification(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  @Override public void start(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  /**
   * isActivated is ignored; only the context is checked.
   */
  @Override public void toggle(Context context, boolean isActivated) {
    Intrinsics.checkParameterIsNotNull(context, "context");
  }
}
