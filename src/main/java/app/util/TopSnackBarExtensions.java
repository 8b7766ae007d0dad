/*
 * Sets up TopSnackBarBuilder for error and success messages: the error modes set a red background
 * from the core color resources, one with a fixed height and one without, and the success mode
 * only sets that height.
 */
package app.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import taxi.tap30.driver.core.R;
import taxi.tap30.ui.snackbar.TopSnackBarBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class TopSnackBarExtensions {
    public static final TopSnackBarBuilder setUpErrorMode(TopSnackBarBuilder topSnackBarBuilder, Context context) {
        Intrinsics.checkParameterIsNotNull(topSnackBarBuilder, "$this$setUpErrorMode");
        // The height is the value NumberFormatter.getDp returns for 74, the same one
        // setUpSucessMode uses.
        topSnackBarBuilder.setHeight(NumberFormatter.getDp(74.0f));
        // A null context throws NullPointerException here, before any color lookup but after the
        // height has already been set on the builder.
        if (context == null) {
            Intrinsics.throwNpe();
        }
        return topSnackBarBuilder.setBackGroundResource(ContextCompat.getColor(context, R.color.red));
    }

    public static final TopSnackBarBuilder setUpErrorModeNoHeight(TopSnackBarBuilder topSnackBarBuilder, Context context) {
        Intrinsics.checkParameterIsNotNull(topSnackBarBuilder, "$this$setUpErrorModeNoHeight");
        if (context == null) {
            Intrinsics.throwNpe();
        }
        // Same as setUpErrorMode except that the height is left as it was.
        return topSnackBarBuilder.setBackGroundResource(ContextCompat.getColor(context, R.color.red));
    }

    public static final TopSnackBarBuilder setUpSucessMode(TopSnackBarBuilder topSnackBarBuilder) {
        Intrinsics.checkParameterIsNotNull(topSnackBarBuilder, "$this$setUpSucessMode");
        topSnackBarBuilder.setHeight(NumberFormatter.getDp(74.0f));
        return topSnackBarBuilder;
    }
}
