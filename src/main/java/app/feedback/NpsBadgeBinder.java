/*
 * Fills one badge row. It loads the icon thumbnail into npsBadgeImage with Glide, sets the title
 * text, dims the image and title of unearned badges, and makes the row open a badge bottom sheet
 * on click. The adapter uses one shared INSTANCE for every row.
 */
package app.feedback;

import app.badge.NpsBadgeBottomSheet;
import app.dto.EarnedBadge;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.functions.Function3;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.ViewKt;

import kotlin.Unit;

import taxi.tap30.driver.feature.justicecode.ui.home.NpsHomeScreen;
import com.bumptech.glide.Glide;
import taxi.tap30.driver.justicecode.R;


public final class NpsBadgeBinder extends Lambda implements Function3 {
    public static final NpsBadgeBinder INSTANCE = new NpsBadgeBinder();

    public NpsBadgeBinder() {
        // The value 3 is the function's arity: view, badge and position.
        super(3);
    }

    @Override
    public Object invoke(Object view, Object badge, Object index) {
        // Casts the untyped arguments and unboxes the position. Wrong types throw
        // ClassCastException before any view is touched.
        invoke((View) view, (EarnedBadge) badge, ((Number) index).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final View $receiver, final EarnedBadge badge, int index) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(badge, "badge");
        ((RequestBuilder) Glide.with($receiver.getContext()).load(badge.getIcon().getThumbnailUrl()).placeholder(new ColorDrawable(0))).into((ImageView) $receiver.findViewById(R.id.npsBadgeImage));
        TextView npsBadgeTitle = (TextView) $receiver.findViewById(R.id.npsBadgeTitle);
        Intrinsics.checkExpressionValueIsNotNull(npsBadgeTitle, "npsBadgeTitle");
        npsBadgeTitle.setText(badge.getText());
        // Earned badges show at full opacity; unearned ones at 0.3. The same value is applied to
        // both the image and the title.
        final float alpha = badge.isEarned() ? 1.0f : 0.3f;
        ImageView npsBadgeImage = (ImageView) $receiver.findViewById(R.id.npsBadgeImage);
        Intrinsics.checkExpressionValueIsNotNull(npsBadgeImage, "npsBadgeImage");
        npsBadgeImage.setAlpha(alpha);
        TextView npsBadgeTitle2 = (TextView) $receiver.findViewById(R.id.npsBadgeTitle);
        Intrinsics.checkExpressionValueIsNotNull(npsBadgeTitle2, "npsBadgeTitle");
        npsBadgeTitle2.setAlpha(alpha);
        // Replaces any listener set on this view earlier, so a rebound view opens the sheet for
        // its current badge.
        $receiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The row must sit inside an NpsHomeScreen fragment, or the cast fails on click.
                // The sheet is shown on that fragment's child manager under the tag
                // "fragment_management".
                NpsBadgeBottomSheet.Companion.create(badge, false).show(((NpsHomeScreen) ViewKt.findFragment($receiver)).getChildFragmentManager(), "fragment_management");
            }
        });
    }
}
