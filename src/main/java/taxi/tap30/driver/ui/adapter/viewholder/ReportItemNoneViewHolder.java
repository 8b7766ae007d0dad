/*
 * Displays a none report item as plain title text and optional description text. Unlike the
 * cancel, done and highlight holders, it has no icon and takes no color. The matching binding
 * class fills its two TextViews from the layout. bindView copies the Item's strings into them
 * without any HTML conversion.
 */
package taxi.tap30.driver.ui.adapter.viewholder;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ui.holder.ItemViewHolder;

import app.resources.generated.main.R;

import taxi.tap30.driver.core.entity.Item;

/**
 * View holder for a report item of the none kind
 */
public final class ReportItemNoneViewHolder extends ItemViewHolder {

    @BindView(R.id.textview_reportitemnone_title)
    public TextView titleTextView;

    @BindView(R.id.textview_reportitemnone_description)
    public TextView descriptionTextView;

    public ReportItemNoneViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * Throws before touching any view if item is null.
     */
    public final void bindView(Item item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        titleTextView.setText(item.getTitle());

        // A non-null description is shown as plain text. A null one hides the view with GONE so it
        // takes no space. VISIBLE is set on every call because an earlier bind may have left the
        // view hidden.
        if (item.getDescription() != null) {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setText(item.getDescription());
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
