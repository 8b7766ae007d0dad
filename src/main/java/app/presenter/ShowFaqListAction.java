/*
 * View action built with the fetched FAQ categories that shows either the empty state or the list
 * on a SosView.
 */
package app.presenter;

import driver.ui.SosView;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowFaqListAction extends Lambda implements Function1 {
    public final List faqCategories;

    public Object invoke(Object o) {
        invoke((SosView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SosView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // An empty list calls only showEmpty, a non-empty one only showFaqList; a null list fails
        // here with NullPointerException.
        if (this.faqCategories.isEmpty()) {
            it.showEmpty();
        } else {
            List categories = this.faqCategories;
            Intrinsics.checkExpressionValueIsNotNull(categories, "faqCategories");
            it.showFaqList(categories);
        }

    }

    public ShowFaqListAction(final List faqCategories) {
        super(1);
        this.faqCategories = faqCategories;
    }
}
