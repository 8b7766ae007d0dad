/*
 * Toggles an ExpandableLayout from its header: visible content collapses, anything else expands,
 * then the layout is marked busy and a Handler clears the flag after its duration, so clicks in
 * that window are ignored.
 */
package taxi.tap30.ui.expandable;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public final class HeaderClickListener implements View.OnClickListener {
    public final ExpandableLayout expandableLayout;

    @Override
    public final void onClick(View v) {
        if(!expandableLayout.isAnimationRunning) {
            ViewGroup content = expandableLayout.getContentLayout();
            if(content == null) {
                Intrinsics.throwNpe();
            }

            // 0 is View.VISIBLE; visibility is used rather than isOpened, and collapse hides the
            // content only on its last frame.
            if(content.getVisibility() == 0) {
                ExpandableLayout layout = expandableLayout;
                ViewGroup contentToCollapse = expandableLayout.getContentLayout();
                if(contentToCollapse == null) {
                    Intrinsics.throwNpe();
                }

                layout.collapse(contentToCollapse);
            } else {
                ExpandableLayout layout = expandableLayout;
                ViewGroup contentToExpand = expandableLayout.getContentLayout();
                if(contentToExpand == null) {
                    Intrinsics.throwNpe();
                }

                layout.expand(contentToExpand);
            }

            expandableLayout.isAnimationRunning = true;
            Handler handler = new Handler();
            Runnable resetRunnable = new Runnable() {
                public final void run() {
                    expandableLayout.isAnimationRunning = false;
                }
            };
            Integer duration = expandableLayout.duration;
            // Non-null on this path, because init sets duration in the same branch that installs
            // this listener.
            if(duration == null) {
                Intrinsics.throwNpe();
            }

            long delay = (long)duration.intValue();
            handler.postDelayed(resetRunnable, delay);
        }

    }

    /**
     * Holds the layout it toggles; init creates one per layout that has a content layout.
     */
    public HeaderClickListener(ExpandableLayout layout) {
        expandableLayout = layout;
    }

}
