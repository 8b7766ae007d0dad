/*
 * Shows a report item whose title and description are HTML markup. Both texts are converted
 * through HtmlExtensions.toHtml before they are put into two TextViews. The matching binding class
 * fills those views from the layout through the @BindView ids. bindView holds the logic, and the
 * getters and setters only expose the fields.
 */
package taxi.tap30.driver.ui.adapter.viewholder;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import app.util.HtmlExtensions;

import butterknife.BindView;

import ui.holder.ItemViewHolder;

import app.resources.generated.main.R;

import taxi.tap30.driver.core.entity.Item;

/**
 * View holder for a report item whose texts are HTML
 */
public final class ReportItemHtmlViewHolder extends ItemViewHolder {

    @BindView(R.id.textview_reportitemhtml_title)
    public TextView titleTextView;

    @BindView(R.id.textview_reportitemhtml_description)
    public TextView descriptionTextView;

    public ReportItemHtmlViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * Throws if item is null. The title is always converted and set; only the description depends
     * on whether the item has one.
     */
    public final void bindView(Item item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        titleTextView.setText(HtmlExtensions.toHtml(item.getTitle()));
        // The description text is set before the view is made visible. With a null description the
        // view is hidden with GONE and keeps whatever text it last had.
        if (item.getDescription() != null) {
            String description = item.getDescription();
            descriptionTextView.setText(description != null ? HtmlExtensions.toHtml(description) : null);
            descriptionTextView.setVisibility(View.VISIBLE);
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }
    }

    public final TextView getTitleTextView() {
        return titleTextView;
    }

    public final void setTitleTextView(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        titleTextView = textView;
    }

    public final TextView getDescriptionTextView() {
        return descriptionTextView;
    }

    public final void setDescriptionTextView(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        descriptionTextView = textView;
    }
}
