/*
 * Displays one cancel report item as an icon, a title and an optional description. The matching
 * binding class fills the three view fields from the item layout, using the @BindView ids.
 * bindView then writes an Item's texts into those fields and tints the icon. The getters and
 * setters only expose the fields.
 */
package taxi.tap30.driver.ui.adapter.viewholder;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ui.holder.ItemViewHolder;

import app.resources.generated.main.R;

import taxi.tap30.driver.core.entity.Item;

/**
 * View holder for a report item of the cancel kind
 */
public final class ReportItemCancelViewHolder extends ItemViewHolder {

    @BindView(R.id.imageview_reportitemcancel)
    public ImageView imageView;

    @BindView(R.id.textview_reportitemcancel_title)
    public TextView titleTextView;

    @BindView(R.id.textview_reportitemcancel_description)
    public TextView descriptionTextView;

    public ReportItemCancelViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * Throws before any view is touched if item is null. The color string goes through
     * Color.parseColor, so it must be in a form that method accepts. For example, "#FF0000" tints
     * the icon red, and a value it cannot parse throws.
     */
    public final void bindView(Item item, String color) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        titleTextView.setText(item.getTitle());

        // A null description hides the view with GONE so it takes no layout space. Otherwise
        // VISIBLE is set again, because an earlier bind on the same holder may have hidden it.
        if (item.getDescription() == null) {
            descriptionTextView.setVisibility(View.GONE);
        } else {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setText(item.getDescription());
        }

        // With a null color the icon keeps whatever filter it already had.
        if (color != null) {
            imageView.setColorFilter(Color.parseColor(color));
        }
    }

    public final ImageView getImageView() {
        return imageView;
    }

    public final void setImageView(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
        this.imageView = imageView;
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
