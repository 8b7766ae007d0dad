/*
 * Displays one done report item as a tintable icon, a title and a description that may be absent.
 * The matching binding class fills the view fields from the layout through the @BindView ids.
 * bindView copies the Item's title and description into them and applies the optional color. The
 * getters and setters only expose the fields.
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
 * View holder for a report item of the done kind
 */
public final class ReportItemDoneViewHolder extends ItemViewHolder {

    @BindView(R.id.imageview_reportitemdone)
    public ImageView imageView;

    @BindView(R.id.textview_reportitemdone_title)
    public TextView titleTextView;

    @BindView(R.id.textview_reportitemdone_description)
    public TextView descriptionTextView;

    public ReportItemDoneViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * Throws at once for a null item. The color is parsed with Color.parseColor. A string such as
     * "#00FF00" gives a green tint, and an unparseable string throws instead of leaving the icon
     * unchanged.
     */
    public final void bindView(Item item, String color) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        titleTextView.setText(item.getTitle());

        // Visibility is set on every call, because the same holder may be bound again to an item
        // that has a description after one that had none. GONE removes the empty view from the
        // layout.
        if (item.getDescription() == null) {
            descriptionTextView.setVisibility(View.GONE);
        } else {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setText(item.getDescription());
        }

        // A null color skips tinting, so any earlier tint on this image stays.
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
