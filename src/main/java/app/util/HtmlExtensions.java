/*
 * Parses an HTML string into styled Spanned text, choosing the Html.fromHtml overload that the
 * running Android release offers.
 */
package app.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlExtensions {
    public static final Spanned toHtml(String str) {
        Intrinsics.checkParameterIsNotNull(str, "$this$toHtml");
        Spanned fromHtml;
        // API 24 added the overload that takes flags, here given compact mode; earlier releases
        // fall back to the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            fromHtml = Html.fromHtml(str, 63);
            Intrinsics.checkExpressionValueIsNotNull(fromHtml, "Html.fromHtml(this,\n    \u2026l.FROM_HTML_MODE_COMPACT)");
            return fromHtml;
        }
        fromHtml = Html.fromHtml(str);
        Intrinsics.checkExpressionValueIsNotNull(fromHtml, "Html.fromHtml(this)");
        return fromHtml;
    }
}
