/*
 * Adds one inflated view per proposal tag to a LinearLayout when initialized. Each view's card is
 * coloured from the tag's colour string, its name is set in a medium font, and its icon is loaded
 * through Glide. The layout is shown while tags are added and hidden when the tag list is null or
 * empty.
 */
package app.daltatia;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.DimensionUtils;

import app.util.FontWeight;

import com.bumptech.glide.Glide;

import java.util.Collection;

import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.core.entity.DaltaTiaTag;
import taxi.tap30.driver.rideproposal.R;

import mapconfig.MapConfig;

public final class DaltaTiaTagsRenderer extends DaltaTiaMapBehavior {

    public final DaltaTia daltaTia;
    public final LinearLayout tagLinearLayout;

    public DaltaTiaTagsRenderer(DaltaTia daltaTia, LinearLayout tagLinearLayout) {
        super(daltaTia);
        Intrinsics.checkParameterIsNotNull(daltaTia, "daltaTia");
        Intrinsics.checkParameterIsNotNull(tagLinearLayout, "tagLinearLayout");
        this.daltaTia = daltaTia;
        this.tagLinearLayout = tagLinearLayout;
    }

    public final void renderTags() {
        Context context = this.tagLinearLayout.getContext();
        if (context != null) {
            Iterable<DaltaTiaTag> proposalTags = this.daltaTia.getTags();
            if (proposalTags != null) {
                for (DaltaTiaTag tag : proposalTags) {
                    // Visibility 0 is View.VISIBLE. It is set inside the loop, so the layout is
                    // made visible only when at least one tag exists.
                    this.tagLinearLayout.setVisibility(0);
                    // Each tag gets a fresh view, inflated without a parent and appended after any
                    // views already in the layout.
                    View view = View.inflate(context, R.layout.layout_daltatia_tags, null);
                    CardView cardView = (CardView) view.findViewById(R.id.cardview_rideproposaltag_container);
                    if (cardView != null) {
                        // Color.parseColor accepts forms such as #RRGGBB and throws
                        // IllegalArgumentException on a malformed string, which ends rendering of
                        // the remaining tags.
                        cardView.setCardBackgroundColor(Color.parseColor(tag.getColor()));
                    }
                    TextView textView = (TextView) view.findViewById(R.id.textview_rideproposaltag_name);
                    if (textView != null) {
                        DimensionUtils.applyFont(textView, FontWeight.MEDIUM);
                        textView.setText(tag.getName());
                    }
                    // The ic_tag drawable shows until Glide has loaded the icon into the view.
                    Glide.with(context).load(tag.getIcon()).apply(new RequestOptions().placeholder(R.drawable.ic_tag)).into((ImageView) view.findViewById(R.id.imageview_rideproposaltag_icon));
                    this.tagLinearLayout.addView(view);
                }
            }

            // Visibility 8 is View.GONE and is applied when the tag list is null or empty; a
            // non-empty list leaves the layout as the loop set it.
            Collection tags = this.daltaTia.getTags();
            boolean noTags = true;
            if (tags != null) {
                if (!tags.isEmpty()) {
                    noTags = false;
                }
            }
            if (noTags) {
                this.tagLinearLayout.setVisibility(8);
            }
        }
    }

    @Override
    public void onInitialize(MapConfig daltaTiaMapConfig) {
        Intrinsics.checkParameterIsNotNull(daltaTiaMapConfig, "daltaTiaMapConfig");
        renderTags();
    }
}
