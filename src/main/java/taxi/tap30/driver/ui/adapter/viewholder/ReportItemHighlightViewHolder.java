/*
 * Displays one highlight report item as an icon, a title and an optional description. The matching
 * binding class fills its three view fields from the item layout, using the @BindView ids.
 * bindView is the only method with logic: it sets the title, shows or hides the description and
 * tints the icon. The getters and setters only expose the fields.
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
 * View holder for a report item of the highlight kind
 */
public final class ReportItemHighlightViewHolder extends ItemViewHolder {

    @BindView(R.id.imageview_reportitemhighlight)
    public ImageView imageView;

    @BindView(R.id.textview_reportitemhighlight_title)
    public TextView titleTextView;

    @BindView(R.id.textview_reportitemhighlight_description)
    public TextView descriptionTextView;

    public ReportItemHighlightViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * Throws if item is null. The color goes through Color.parseColor, so "#0000FF" tints the icon
     * blue. A string that method cannot read throws and leaves the tint as it was.
     */
    public final void bindView(Item item, String color) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        titleTextView.setText(item.getTitle());

        // A null description hides its view with GONE. Any other value makes it VISIBLE again and
        // sets the text, so rebinding the holder always reflects the current item.
        if (item.getDescription() == null) {
            descriptionTextView.setVisibility(View.GONE);
        } else {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setText(item.getDescription());
        }

        // When color is null no filter call is made, so the icon keeps any tint it already had.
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
