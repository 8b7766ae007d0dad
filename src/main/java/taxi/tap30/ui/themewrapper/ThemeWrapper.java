/*
 * Applies one theme color to each LinearLayoutThemeWrapper in the list, in list order, while the
 * object is being constructed. An empty list does nothing, and the object keeps no state
 * afterwards.
 */
package taxi.tap30.ui.themewrapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ThemeWrapper {
    public ThemeWrapper(List<? extends LinearLayoutThemeWrapper> views, String themeColor) {
        Intrinsics.checkParameterIsNotNull(views, "views");
        Intrinsics.checkParameterIsNotNull(themeColor, "themeColor");
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((LinearLayoutThemeWrapper) it.next()).applyTheme(themeColor);
        }
    }
}
