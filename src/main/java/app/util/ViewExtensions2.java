/*
 * Provides view helpers: finding the Activity behind a view, setting a drawable, raising an app
 * bar's elevation once its scrolling content leaves the top, and chaining a Runnable with a
 * function. The NestedScrollView variant animates only when its remembered scroll state flips,
 * while the RecyclerView variant sets elevation on every scroll event. Both change elevation only
 * on API 21 and up.
 */
package app.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ViewExtensions2 {
    /**
     * Walks the ContextWrapper chain through getBaseContext until it meets an Activity, and
     * returns null once it reaches a context that is not a ContextWrapper.
     */
    public static final Activity getActivity(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$getActivity");
        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    public static final void setImageResourceCompat(ImageView imageView, @DrawableRes int i) {
        Intrinsics.checkParameterIsNotNull(imageView, "$this$setImageResourceCompat");
        Context context = imageView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        imageView.setImageDrawable(ResourceUtils.getDrawableCompat(context, i));
    }

    public static final void setElevationOnScroll(AppBarLayout appBarLayout, NestedScrollView nestedScrollView) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "$this$setElevationOnScroll");
        Intrinsics.checkParameterIsNotNull(nestedScrollView, "scrollView");
        // setOnScrollChangeListener replaces any listener already set, so after a second call only
        // the second one works.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Whether the content could scroll up at the last check; it is seeded when the
            // listener is created, so the first scroll event animates only if that state has
            // changed.
            public boolean canScrollToTop;

            {
                canScrollToTop = nestedScrollView.canScrollVertically(-1);
            }

            public final boolean getCanScrollToTop() {
                return canScrollToTop;
            }

            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Intrinsics.checkParameterIsNotNull(view, "nestedScrollView");
                if (Build.VERSION.SDK_INT >= 21) {
                    boolean canScrollVertically = view.canScrollVertically(-1);
                    // canScrollVertically(-1) is true once content is scrolled away from its top,
                    // and only a flip of that state starts an animation.
                    if (canScrollVertically != canScrollToTop) {
                        appBarLayout.clearAnimation();
                        canScrollToTop = canScrollVertically;
                        // The target is getDp(16) when away from the top and 0 at the top; the
                        // start is the bar's current elevation, wherever an earlier animation left
                        // it.
                        float targetElevation = canScrollToTop ? DimensionUtils.getDp(16) : 0.0F;
                        float startElevation = appBarLayout.getElevation();
                        // The animator is given no property of its own; its update listener sets
                        // elevation on each frame for 200 ms.
                        ViewPropertyAnimator animator = appBarLayout.animate().setDuration(200L);
                        // interpolate the elevation towards the target, kept within +/- 16dp
                        animator.setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                                Intrinsics.checkExpressionValueIsNotNull(valueAnimator, "it");
                                float animatedFraction = valueAnimator.getAnimatedFraction();
                                // Example: going from 0 toward getDp(16) at fraction 0.5 gives
                                // half of getDp(16); the clamp matters only if the start lies
                                // outside that range.
                                appBarLayout.setElevation(RangesKt.coerceIn(startElevation + animatedFraction * (targetElevation - startElevation),
                                        -(float) DimensionUtils.getDp(16), DimensionUtils.getDp(16)));
                            }
                        });
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.start();
                    }
                }
            }

            public final void setCanScrollToTop(boolean value) {
                canScrollToTop = value;
            }
        });
    }

    public static final void setElevationOnScroll(AppBarLayout appBarLayout, RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "$this$setElevationOnScroll");
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        // addOnScrollListener adds to the existing listeners instead of replacing them, so
        // repeated calls stack.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                Intrinsics.checkParameterIsNotNull(view, "recyclerView");
                super.onScrolled(view, dx, dy);
                if (Build.VERSION.SDK_INT >= 21) {
                    // Set at once without animation on every scroll callback: getDp(16) while the
                    // list can scroll up, 0 at the top.
                    appBarLayout.setElevation(view.canScrollVertically(-1) ? DimensionUtils.getDp(16) : 0.0F);
                }
            }
        });
    }

    /**
     * Returns a new Runnable that runs the receiver and then invokes the function; if the receiver
     * throws, the function is skipped.
     */
    public static final Runnable plus(Runnable runnable, Function0<Unit> function0) {
        Intrinsics.checkParameterIsNotNull(runnable, "$this$plus");
        Intrinsics.checkParameterIsNotNull(function0, "other");
        return new Runnable() {
            @Override
            public final void run() {
                runnable.run();
                function0.invoke();
            }
        };
    }
}
