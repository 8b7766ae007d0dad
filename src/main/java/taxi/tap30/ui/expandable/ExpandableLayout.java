/*
 * Wraps a header and a collapsible content area in a RelativeLayout. init inflates a fixed layout
 * and reads XML attributes; when a content layout resource is given it inflates that into the
 * content area, hides it, and hands header clicks to HeaderClickListener, otherwise the header
 * icon is turned 90 degrees. expand and collapse animate the content height over duration ms,
 * rotate the icon, restyle the title and notify the listener, with isOpened set on the last frame.
 * show, hide and header clicks share the isAnimationRunning flag, which a Handler clears after
 * duration ms, so calls in that window are ignored.
 */
package taxi.tap30.ui.expandable;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import taxi.tap30.ui.LocaleKt;
import taxi.tap30.ui.R;

/**
 * Dependencies: [isRtl]
 */
public final class ExpandableLayout extends RelativeLayout {

    public ViewGroup contentLayout;
    public ImageView iconImageView;
    public TextView headerTitleTextView;
    /**
     * Changes only on an animation's last frame, so during a run it still reports the previous
     * state.
     */
    public Boolean isOpened = false;
    /**
     * Set only in init when a content layout is given, defaulting to the platform short animation
     * time; otherwise it stays null and expand, collapse, show and hide throw.
     */
    public Integer duration;
    public ViewGroup headerLayout;
    /**
     * Busy flag shared with HeaderClickListener, which writes it directly.
     */
    public boolean isAnimationRunning;
    public Listener listener;

    /**
     * Skips init, so the views and duration stay null until assigned and show or hide throw.
     */
    public ExpandableLayout(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        init(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        init(context, attrs);
    }

    /**
     * Shrinks from the current measured height: each frame sets height to initialHeight minus
     * initialHeight times the progress, so 200 px at progress 0.25 becomes 200 - 50 = 150. On the
     * last frame the view is hidden instead and the height is left at its previous value.
     */
    final void collapse(final ViewGroup view) {
        int initialHeight = view.getMeasuredHeight();
        setAnimation(new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                if(interpolatedTime == 1.0F) {
                    // 8 is View.GONE; setOpened(false) runs only here, after the height reached
                    // its last step.
                    view.setVisibility(8);
                    ExpandableLayout.this.setOpened(false);
                } else {
                    android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = initialHeight - (int)((float)initialHeight * interpolatedTime);
                    view.requestLayout();
                }

            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        });
        ImageView icon = this.iconImageView;
        if(icon == null) {
            Intrinsics.throwNpe();
        }

        ViewPropertyAnimator iconAnimator = icon.animate();
        if(this.duration == null) {
            Intrinsics.throwNpe();
        }

        int iconDuration = this.duration.intValue();
        iconAnimator.setDuration((long)iconDuration).rotation(0.0F).start();
        Animation animation = this.getAnimation();
        if(animation == null) {
            Intrinsics.throwNpe();
        }

        if(this.duration == null) {
            Intrinsics.throwNpe();
        }

        int animationDuration = this.duration.intValue();
        animation.setDuration((long)animationDuration);
        // The animation is stored on this layout through setAnimation but runs on the content
        // view, and setLayoutAnimationListener later attaches to this stored animation.
        view.startAnimation(this.getAnimation());
        if(this.headerTitleTextView != null) {
            TextView titleView = this.headerTitleTextView;
            titleView.setTextColor(this.getResources().getColor(R.color.black));
        }

        if(this.headerTitleTextView != null) {
            TextView titleView = this.headerTitleTextView;
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP: the collapsed title is black at 16 sp.
            titleView.setTextSize(2, 16.0F);
        }

        // The listener hears false when the collapse starts, not when it ends.
        if(this.listener != null) {
            Listener expandListener = this.listener;
            expandListener.onExpandClicked(false);
        }

    }

    final void expand(final ViewGroup view) {
        // Measures the content at the parent's exact width and unbounded height to get its natural
        // height; the parent must already be laid out, or the width is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View)view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = view.getMeasuredHeight();
        // Height 0 plus VISIBLE (0) makes the content grow from nothing instead of flashing at
        // full size.
        view.getLayoutParams().height = 0;
        view.setVisibility(0);
        this.setAnimation(new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                if(interpolatedTime == 1.0F) {
                    ExpandableLayout.this.setOpened(true);
                }

                // Frames use targetHeight times the progress, so 300 px at 0.5 gives 150; the last
                // frame sets -2, WRAP_CONTENT, so the content can later resize freely.
                view.getLayoutParams().height = interpolatedTime == 1.0F?-2:(int)((float)targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        });
        Animation animation = this.getAnimation();
        if(animation == null) {
            Intrinsics.throwNpe();
        }

        if(this.duration == null) {
            Intrinsics.throwNpe();
        }

        int animationDuration = this.duration.intValue();
        animation.setDuration((long)animationDuration);
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
        // In the "fa" locale the icon turns to 180 degrees, elsewhere to -180; both give the same
        // final orientation but spin in opposite directions.
        if(LocaleKt.isRtl(language)) {
            ImageView icon = this.iconImageView;
            if(icon == null) {
                Intrinsics.throwNpe();
            }

            ViewPropertyAnimator iconAnimator = icon.animate().rotation(180.0F);
            if(this.duration == null) {
                Intrinsics.throwNpe();
            }

            int iconDuration = this.duration.intValue();
            iconAnimator.setDuration((long)iconDuration).start();
        } else {
            ImageView icon = this.iconImageView;
            if(icon == null) {
                Intrinsics.throwNpe();
            }

            ViewPropertyAnimator iconAnimator = icon.animate().rotation(-180.0F);
            if(this.duration == null) {
                Intrinsics.throwNpe();
            }

            int iconDuration = this.duration.intValue();
            iconAnimator.setDuration((long)iconDuration).start();
        }

        // While expanded the title is warm grey at 12 sp.
        if(this.headerTitleTextView != null) {
            TextView titleView = this.headerTitleTextView;
            titleView.setTextColor(this.getResources().getColor(R.color.warm_grey));
        }

        if(this.headerTitleTextView != null) {
            TextView titleView = this.headerTitleTextView;
            titleView.setTextSize(2, 12.0F);
        }

        view.startAnimation(this.getAnimation());
        // Reports true as the expansion starts.
        if(this.listener != null) {
            Listener expandListener = this.listener;
            expandListener.onExpandClicked(true);
        }

    }

    private final void init(final Context context, AttributeSet attrs) {
        // Inflates view_expandable into this layout; all view fields come from it.
        View view = View.inflate(context, R.layout.view_expandable, this);
        this.headerLayout = (ViewGroup)view.findViewById(R.id.view_expandable_headerlayout);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        // -1 marks a missing el_contentLayout attribute and selects the branch below.
        int expandableViewLayoutId = attributes.getResourceId(R.styleable.ExpandableLayout_el_contentLayout, -1);
        this.contentLayout = (ViewGroup)view.findViewById(R.id.view_expandable_contentLayout);
        this.iconImageView = (ImageView)view.findViewById(R.id.imageview_expandable_icon);
        this.headerTitleTextView = (TextView)view.findViewById(R.id.textview_expandable_title);
        if(attributes.getString(R.styleable.ExpandableLayout_el_headerTitle) != null) {
            if(this.headerTitleTextView == null) {
                Intrinsics.throwNpe();
            }

            this.headerTitleTextView.setText(attributes.getString(R.styleable.ExpandableLayout_el_headerTitle));
        }

        if(this.headerLayout != null) {
            ViewGroup header = this.headerLayout;

            // This default header click only reports false to the listener without animating; the
            // content branch replaces it with HeaderClickListener.
            header.setOnClickListener(new OnClickListener() {
                public final void onClick(View v) {
                    if(ExpandableLayout.this.getListener() != null) {
                        Listener expandListener = ExpandableLayout.this.getListener();
                        expandListener.onExpandClicked(false);
                    }

                }
            });
        }

        if(expandableViewLayoutId != -1) {
            this.duration = Integer.valueOf(attributes.getInt(R.styleable.ExpandableLayout_el_duration, this.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime)));
            View contentView = View.inflate(context, expandableViewLayoutId, null);
            ViewGroup contentLayout = this.contentLayout;
            if(contentLayout != null) {
                contentLayout.addView(contentView);
            }

            ViewGroup content = this.contentLayout;
            if(content != null) {
                // Starting GONE makes the first header click expand, since HeaderClickListener
                // toggles on visibility.
                content.setVisibility(8);
            }

            ViewGroup header = this.headerLayout;
            if(header != null) {
                header.setOnClickListener(new HeaderClickListener(this));
            }

            attributes.recycle();
        } else {
            attributes.recycle();
            String language = Locale.getDefault().getLanguage();
            Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
            // With no content the icon is turned at once (duration 0) to 90 degrees for "fa", -90
            // otherwise.
            if(LocaleKt.isRtl(language)) {
                ImageView icon = this.iconImageView;
                if(icon == null) {
                    Intrinsics.throwNpe();
                }

                icon.animate().rotation(90.0F).setDuration(0L).start();
            } else {
                ImageView icon = this.iconImageView;
                if(icon == null) {
                    Intrinsics.throwNpe();
                }

                icon.animate().rotation(-90.0F).setDuration(0L).start();
            }
        }

    }

    public final void dispose() {
        this.listener = null;
    }

    public final ViewGroup getContentLayout() {
        return this.contentLayout;
    }

    /**
     * Returns the container, not the inflated child view.
     */
    public final ViewGroup getContentView() {
        return this.contentLayout;
    }

    public final TextView getHeaderTitleTextView() {
        return this.headerTitleTextView;
    }

    public final Listener getListener() {
        return this.listener;
    }

    /**
     * Ignored while a run is in progress; it does not check isOpened, so the call decides the
     * direction whatever the current state.
     */
    public final void hide() {
        if(!this.isAnimationRunning) {
            ViewGroup content = this.contentLayout;
            if(content == null) {
                Intrinsics.throwNpe();
            }

            this.collapse(content);
            this.isAnimationRunning = true;
            // new Handler() binds to the calling thread's Looper, so hide must run on a thread
            // that has one, normally the UI thread.
            Handler handler = new Handler();
            Runnable resetRunnable = new Runnable() {
                public final void run() {
                    ExpandableLayout.this.isAnimationRunning = false;
                }
            };
            if(this.duration == null) {
                Intrinsics.throwNpe();
            }

            long delay = (long)this.duration.intValue();
            handler.postDelayed(resetRunnable, delay);
        }

    }

    public final Boolean isOpened() {
        return this.isOpened;
    }

    public final void setContentLayout(ViewGroup contentLayout) {
        this.contentLayout = contentLayout;
    }

    public final void setHeaderTitleTextView(TextView headerTitleTextView) {
        this.headerTitleTextView = headerTitleTextView;
    }

    @Override
    public void setLayoutAnimationListener(Animation.AnimationListener animationListener) {
        Intrinsics.checkParameterIsNotNull(animationListener, "animationListener");
        Animation animation = this.getAnimation();
        if(animation != null) {
            animation.setAnimationListener(animationListener);
        }

    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * An alias of setListener; it does not change the header's View click listener.
     */
    public final void setOnClickListener(Listener onExpandListener) {
        this.listener = onExpandListener;
    }

    public final void setOpened(Boolean isOpened) {
        this.isOpened = isOpened;
    }

    /**
     * Mirror of hide: expands unless a run is in progress and clears the busy flag after duration
     * ms.
     */
    public final void show() {
        if(!this.isAnimationRunning) {
            ViewGroup content = this.contentLayout;
            if(content == null) {
                Intrinsics.throwNpe();
            }

            this.expand(content);
            this.isAnimationRunning = true;
            Handler handler = new Handler();
            Runnable resetRunnable = new Runnable() {
                public final void run() {
                    ExpandableLayout.this.isAnimationRunning = false;
                }
            };
            if(this.duration == null) {
                Intrinsics.throwNpe();
            }

            long delay = (long)this.duration.intValue();
            handler.postDelayed(resetRunnable, delay);
        }

    }

    public interface Listener {

        /**
         * isExpanded is true from expand and false from collapse and from the header click when no
         * content layout was given.
         */
        void onExpandClicked(boolean isExpanded);
    }
}
