/*
 * Pass-through view modifier: a null view throws, any other view is returned as is, untouched.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.annotation.NonNull;

import ui.ChangeServerViewModifier;

public final class NoOpDeveloperSettingsViewModifier implements ChangeServerViewModifier {
  @Override public <T extends View> T modify(@NonNull T view) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    return view;
  }
}
