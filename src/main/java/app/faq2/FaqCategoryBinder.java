/*
 * Fills one FAQ category row. The three-argument invoke takes a view, a category and a position.
 * It loads the category image into faqItemImage with Glide, puts the title into faqItemText, and
 * makes a tap anywhere on the row pass that category to the callback given at construction.
 */
package app.faq2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.faq.FaqCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.faq.R;

public final class FaqCategoryBinder extends Lambda implements Function3 {
    /**
     * Click callback shared by every row this binder fills; each row's listener calls it with that
     * row's own category.
     */
    public final Function1 $onFaqCategoryItemClicked;

    public FaqCategoryBinder(Function1 function1) {
        // super(3) records the arity of this three-argument function.
        super(3);
        this.$onFaqCategoryItemClicked = function1;
    }

    // Untyped entry point; unboxes the arguments and delegates to the typed binder.
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((View) obj, (FaqCategory) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The index argument is not read, so rows differ only by the view and category passed in.
     */
    public final void invoke(final View $receiver, final FaqCategory categoryItem, int index) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(categoryItem, "categoryItem");
        Glide.with($receiver.getContext()).load(categoryItem.getImageUrl()).into((ImageView) $receiver.findViewById(R.id.faqItemImage));
        TextView faqItemText = (TextView) $receiver.findViewById(R.id.faqItemText);
        Intrinsics.checkExpressionValueIsNotNull(faqItemText, "faqItemText");
        faqItemText.setText(categoryItem.getTitle());
        // A new listener is set on every bind and replaces the earlier one, so a reused view
        // reports its latest category rather than an old one.
        $receiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FaqCategoryBinder.this.$onFaqCategoryItemClicked.invoke(categoryItem);
            }
        });
    }
}
