/*
 * Adapter for FAQ category items. It registers one layout entry that pairs the FaqCategory type
 * with the item_faq_main_category layout.
 */
package app.faq2;

import EQS.AdapterItemLayout;
import EQS.MultiTypeAdapter;

import app.faq.FaqCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import taxi.tap30.driver.faq.R;

public final class FaqCategoryAdapter extends MultiTypeAdapter<FaqCategory> {
    public FaqCategoryAdapter(Function1<? super FaqCategory, Unit> onFaqCategoryItemClicked) {
        Intrinsics.checkParameterIsNotNull(onFaqCategoryItemClicked, "onFaqCategoryItemClicked");
        // The binder keeps the click callback, so each bound row can pass its own category back to
        // the caller.
        addLayout(new AdapterItemLayout(Reflection.getOrCreateKotlinClass(FaqCategory.class), R.layout.item_faq_main_category, new FaqCategoryBinder(onFaqCategoryItemClicked)));
    }
}
