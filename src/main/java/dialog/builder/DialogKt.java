/*
 * Builds a dialog in one expression. Each entry point makes a new DialogBuilder, runs the given
 * init function on it, and returns the builder's create or createFragment result. A fresh builder
 * per call means no settings carry over between dialogs.
 */
package dialog.builder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.corelegacy.controller.DialogController;
import taxi.tap30.driver.corelegacy.controller.DialogFragment;

public final class DialogKt {
    public static final DialogController dialog(Function1<? super DialogBuilder, Unit> init) {
        Intrinsics.checkParameterIsNotNull(init, "init");
        DialogBuilder builder = new DialogBuilder();
        init.invoke(builder);
        return builder.create();
    }

    public static final DialogFragment dialogFragment(Function1<? super DialogBuilder, Unit> init) {
        Intrinsics.checkParameterIsNotNull(init, "init");
        DialogBuilder builder = new DialogBuilder();
        init.invoke(builder);
        return builder.createFragment();
    }
}
