/*
 * Pass-through view modifier that rejects a null view and otherwise returns the same view
 * unchanged, so modify() can be chained with no effect.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.annotation.NonNull;

import ui.ChangeServerViewModifier;

public final class NoOpChangeServerViewModifier implements ChangeServerViewModifier {
  @Override public <T extends View> T modify(@NonNull T view) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    return view;
  }
}
