/*
 * Shows FAQ subcategories in a MultiTypeAdapter, with a single layout registered for
 * FaqSubcategory items. The binder for that layout writes each item's title into
 * subCategoryItemText. It also puts a click listener on the whole item view, which passes that
 * same subcategory to the callback given at construction. The callback is stored once and shared
 * by all bound items.
 */
package ui.faq;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function3;

import android.view.View;
import android.widget.TextView;

import EQS.AdapterItemLayout;
import EQS.MultiTypeAdapter;

import app.faq.FaqSubcategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import taxi.tap30.driver.faq.R;

public final class FaqSubcategoryAdapter extends MultiTypeAdapter<FaqSubcategory> {
    public final Function1<FaqSubcategory, Unit> onSubCategorySelected;

    @SuppressWarnings("unchecked")
    public FaqSubcategoryAdapter(Function1<? super FaqSubcategory, Unit> onSubCategorySelectionClicked) {
        super();

        Intrinsics.checkParameterIsNotNull(onSubCategorySelectionClicked, "onSubCategorySelectionClicked");

        // The unchecked cast narrows the parameter type from ? super FaqSubcategory to
        // FaqSubcategory; the callback is only ever invoked with FaqSubcategory values.
        this.onSubCategorySelected = (Function1<FaqSubcategory, Unit>) onSubCategorySelectionClicked;

        addLayout(new AdapterItemLayout<>(Reflection.getOrCreateKotlinClass(FaqSubcategory.class), R.layout.item_sub_category, new Function3<View, FaqSubcategory, Integer, Unit>() {
                    @Override
                    public final Unit invoke(View each, final FaqSubcategory subCategory, Integer index) {
                        Intrinsics.checkParameterIsNotNull(each, "$receiver");
                        Intrinsics.checkParameterIsNotNull(subCategory, "subCategory");
                        TextView textView = (TextView) each.findViewById(R.id.subCategoryItemText);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "subCategoryItemText");
                        textView.setText(subCategory.getTitle());

                        // A new listener is set on every bind and replaces any listener left from
                        // an earlier bind of the same view, so a click reports the subcategory
                        // shown now.
                        each.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                onSubCategorySelected.invoke(subCategory);
                            }

                        });

                        return Unit.INSTANCE;
                    }
                })
        );

    }
}
