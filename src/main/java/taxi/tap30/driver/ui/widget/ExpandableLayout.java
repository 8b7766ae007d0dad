/*
 * Collapsible panel that inflates a header with a title and an icon above a content container, and
 * animates the container's height open and shut when the header is tapped or when show and hide
 * are called. Setup happens once in init from XML attributes. expand and collapse each build a
 * fresh height Animation, rotate the icon, restyle the title and notify the Listener. The
 * isAnimationRunning flag is cleared by a delayed Handler post after duration milliseconds, and
 * the header click, show and hide all share it, so a second request during a running animation is
 * ignored. isOpened changes only when an animation reaches its final frame.
 */
package taxi.tap30.driver.ui.widget;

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

import kotlin.jvm.internal.Intrinsics;
import taxi.tap30.api.R;
import taxi.tap30.ui.LocaleKt;

public final class ExpandableLayout extends RelativeLayout {
    /**
     * Holds the container that receives the inflated content view; expand and collapse animate its
     * layout height.
     */
    public ViewGroup contentLayout;
    /**
     * Animation length in milliseconds for the height change, the icon rotation and the busy
     * window. It is assigned only in init's content branch, so show, hide, expand and collapse
     * reach Intrinsics.throwNpe unless a content layout attribute was supplied.
     */
    public Integer duration;
    public ViewGroup headerLayout;
    public ImageView iconImageView;
    /**
     * Gets true when expand starts and false when collapse starts, or false on every header tap
     * when there is no content. May be null.
     */
    public Listener listener;
    public TextView headerTitleTextView;
    /**
     * True from the start of an expand or collapse until the delayed Handler post clears it after
     * duration milliseconds; while it is true, header taps, show and hide do nothing.
     */
    public boolean isAnimationRunning;
    /**
     * Set to true on expand's final frame and to false on collapse's final frame, so it lags the
     * visible state during an animation; setOpened can also make it null.
     */
    public Boolean isOpened = false;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Inflates the header and content shell into this view, binds the child views, reads the
     * styled attributes and picks one of two click behaviours depending on whether a content
     * layout resource was given. The TypedArray is recycled at the end, so every attribute read
     * must come before that.
     */
    private final void init(Context context, AttributeSet attrs) {
        View view = RelativeLayout.inflate(context, R.layout.view_expandable, (ViewGroup) this);
        headerLayout = (ViewGroup) view.findViewById(R.id.view_expandable_headerlayout);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, taxi.tap30.ui.R.styleable.ExpandableLayout);
        // Index 0 holds the content layout resource; -1 marks it as absent and selects the
        // header-only branch below.
        int contentLayoutId = typedArray.getResourceId(0, -1);
        contentLayout = (ViewGroup) view.findViewById(R.id.view_expandable_contentLayout);
        iconImageView = (ImageView) view.findViewById(R.id.imageview_expandable_icon);
        headerTitleTextView = (TextView) view.findViewById(R.id.textview_expandable_title);
        // Index 2 is the optional title text; without it the title keeps whatever the inflated
        // layout sets.
        if (typedArray.getString(2) != null) {
            TextView titleView = headerTitleTextView;
            if (titleView == null) {
                Intrinsics.throwNpe();
            }

            titleView.setText(typedArray.getString(2));
        }

        ViewGroup header = headerLayout;
        if (header != null) {
            // This default header click only reports false to the listener; in the content branch
            // it is replaced by the toggling listener below.
            header.setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
                public final void onClick(View it) {
                    Listener currentListener = ExpandableLayout.this.getListener();
                    if (currentListener != null) {
                        currentListener.onExpandClicked(false);
                    }

                }
            }));
        }

        // Without content, the icon is turned a quarter turn at once (duration 0): 90 degrees for
        // right-to-left languages and -90 otherwise.
        if (contentLayoutId == -1) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            String language = locale.getLanguage();
            Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
            if (LocaleKt.isRtl(language)) {
                ImageView icon = iconImageView;
                if (icon == null) {
                    Intrinsics.throwNpe();
                }

                icon.animate().rotation(90.0F).setDuration(0L).start();
            } else {
                ImageView icon = iconImageView;
                if (icon == null) {
                    Intrinsics.throwNpe();
                }

                icon.animate().rotation(-90.0F).setDuration(0L).start();
            }
        } else {
            Context viewContext = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(viewContext, "getContext()");
            // Index 1 is the duration; when it is missing, the platform's config_shortAnimTime is
            // used instead.
            this.duration = typedArray.getInt(1, viewContext.getResources().getInteger(android.R.integer.config_shortAnimTime));
            // Inflated with a null parent, so the layout_ attributes on the content root are not
            // applied before addView.
            View contentView = RelativeLayout.inflate(context, contentLayoutId, (ViewGroup) null);
            ViewGroup content = contentLayout;
            if (content != null) {
                content.addView(contentView);
            }

            content = this.contentLayout;
            if (content != null) {
                // Starts hidden; the header click then chooses between expand and collapse by this
                // visibility, not by isOpened.
                content.setVisibility(View.GONE);
            }

            header = headerLayout;
            if (header != null) {
                header.setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
                    public final void onClick(View it) {
                        // Taps that arrive during a running animation are dropped.
                        if (!ExpandableLayout.this.isAnimationRunning) {
                            ViewGroup shownContent = ExpandableLayout.this.getContentLayout();
                            if (shownContent == null) {
                                Intrinsics.throwNpe();
                            }

                            if (shownContent.getVisibility() == View.VISIBLE) {
                                ViewGroup toCollapse = ExpandableLayout.this.getContentLayout();
                                if (toCollapse == null) {
                                    Intrinsics.throwNpe();
                                }
                                ExpandableLayout.this.collapse(toCollapse);
                            } else {
                                ViewGroup toExpand = ExpandableLayout.this.getContentLayout();
                                if (toExpand == null) {
                                    Intrinsics.throwNpe();
                                }
                                ExpandableLayout.this.expand(toExpand);
                            }

                            // Raised after expand or collapse has started, and cleared by a
                            // Handler bound to the current thread's looper; with a duration of
                            // 200, further taps are ignored for 200 ms.
                            ExpandableLayout.this.isAnimationRunning = true;
                            Integer animationDuration = ExpandableLayout.this.duration;
                            if (animationDuration == null) {
                                Intrinsics.throwNpe();
                            }
                            (new Handler()).postDelayed((Runnable) (new Runnable() {
                                public final void run() {
                                    ExpandableLayout.this.isAnimationRunning = false;
                                }
                            }), (long) animationDuration.intValue());
                        }

                    }
                }));
            }

        }

        typedArray.recycle();
    }

    /**
     * Overloads View.setOnClickListener with a Listener parameter and only stores it, just as
     * setListener does; the header's own click handler is left unchanged.
     */
    public final void setOnClickListener(Listener listener) {
        this.listener = (listener);
    }

    /**
     * Passed to the header too, so a disabled layout's header stops running its click handler.
     */
    public void setEnabled(boolean isEnabled) {
        ViewGroup header = this.headerLayout;
        if (header != null) {
            header.setEnabled(isEnabled);
        }

        super.setEnabled(isEnabled);
    }

    /**
     * Opens the panel under the same busy-flag guard as a header tap. It does not check
     * visibility, so calling it while open starts expand again from zero height.
     */
    public final void show() {
        if (!this.isAnimationRunning) {
            ViewGroup content = this.contentLayout;
            if (content == null) {
                Intrinsics.throwNpe();
            }

            this.expand(content);
            this.isAnimationRunning = true;
            Integer animationDuration = this.duration;
            if (animationDuration == null) {
                Intrinsics.throwNpe();
            }
            (new Handler()).postDelayed((Runnable) (new Runnable() {
                public final void run() {
                    ExpandableLayout.this.isAnimationRunning = false;
                }
            }), (long) animationDuration.intValue());
        }

    }

    /**
     * Mirror of show for closing; it also skips any visibility check.
     */
    public final void hide() {
        if (!this.isAnimationRunning) {
            ViewGroup content = this.contentLayout;
            if (content == null) {
                Intrinsics.throwNpe();
            }

            this.collapse(content);
            this.isAnimationRunning = true;
            Integer animationDuration = this.duration;
            if (animationDuration == null) {
                Intrinsics.throwNpe();
            }
            (new Handler()).postDelayed((Runnable) (new Runnable() {
                public final void run() {
                    ExpandableLayout.this.isAnimationRunning = false;
                }
            }), (long) animationDuration.intValue());
        }

    }

    /**
     * Changes only the text; expand and collapse still restyle the title's colour and size.
     */
    public final void setTitleText(CharSequence title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        TextView titleView = this.headerTitleTextView;
        if (titleView != null) {
            titleView.setText(title);
        }

    }

    /**
     * Attaches to whichever Animation expand or collapse last set on this view. Before the first
     * one nothing happens, and the next expand or collapse replaces that Animation, which will not
     * carry this listener.
     */
    public void setLayoutAnimationListener(Animation.AnimationListener animationListener) {
        Intrinsics.checkParameterIsNotNull(animationListener, "animationListener");
        Animation animation = this.getAnimation();
        if (animation != null) {
            animation.setAnimationListener(animationListener);
        }

    }

    /**
     * Only drops the listener; header taps and animations keep working but notify nobody.
     */
    public final void dispose() {
        this.listener = (Listener) null;
    }

    /**
     * Measures the content at the parent's exact width with unbounded height to learn its natural
     * height, then grows the layout height from 0 to that value over duration milliseconds.
     */
    final void expand(ViewGroup contentScopeView) {
        int parentWidth = ((View) contentScopeView.getParent()).getWidth();
        contentScopeView.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = contentScopeView.getMeasuredHeight();
        // Setting height 0 before making the view VISIBLE keeps the first frame from drawing the
        // content at full size; it also resets any height a previous collapse left behind.
        contentScopeView.getLayoutParams().height = 0;
        contentScopeView.setVisibility(View.VISIBLE);
        this.setAnimation((Animation) (new Animation() {
            public void applyTransformation(float interpolatedTime, Transformation t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                if (interpolatedTime == 1.0F) {
                    ExpandableLayout.this.isOpened = true;
                }

                // Linear in interpolatedTime: with a target of 300 px, an interpolatedTime of 0.5
                // gives 150 px. The last frame switches to -2 (WRAP_CONTENT) so later content
                // changes can resize the view.
                contentScopeView.getLayoutParams().height = interpolatedTime == 1.0F ? -2 : (int)((float)targetHeight * interpolatedTime);
                contentScopeView.requestLayout();
            }

            // Tells the animation framework that each frame changes the view's bounds.
            public boolean willChangeBounds() {
                return true;
            }
        }));
        Animation animation = this.getAnimation();
        if (animation == null) {
            Intrinsics.throwNpe();
        }

        Integer animationDuration = this.duration;
        if (animationDuration == null) {
            Intrinsics.throwNpe();
        }
        animation.setDuration((long)animationDuration.intValue());
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
        // The icon turns to 180 degrees for right-to-left languages and to -180 otherwise, over
        // the same duration; collapse turns it back to 0.
        if (LocaleKt.isRtl(language)) {
            ImageView icon = this.iconImageView;
            if (icon == null) {
                Intrinsics.throwNpe();
            }

            ViewPropertyAnimator iconAnimator = icon.animate().rotation(180.0F);
            Integer rotationDuration = this.duration;
            if (rotationDuration == null) {
                Intrinsics.throwNpe();
            }
            iconAnimator.setDuration((long)rotationDuration.intValue()).start();
        } else {
            ImageView icon = this.iconImageView;
            if (icon == null) {
                Intrinsics.throwNpe();
            }

            ViewPropertyAnimator iconAnimator = icon.animate().rotation(-180.0F);
            Integer rotationDuration = this.duration;
            if (rotationDuration == null) {
                Intrinsics.throwNpe();
            }
            iconAnimator.setDuration((long)rotationDuration.intValue()).start();
        }

        // Expanded style is the title in warm_grey at 12 sp, since unit 2 is
        // TypedValue.COMPLEX_UNIT_SP; collapse restores black at 16 sp.
        TextView titleView = this.headerTitleTextView;
        if (titleView != null) {
            titleView.setTextColor(this.getResources().getColor(R.color.warm_grey));
        }

        TextView sizedTitleView = this.headerTitleTextView;
        if (sizedTitleView != null) {
            sizedTitleView.setTextSize(2, 12.0F);
        }

        // Runs on the content view, while the same Animation stays stored on this layout through
        // setAnimation, which is what getAnimation returns.
        contentScopeView.startAnimation(this.getAnimation());
        // The listener hears about it when the animation starts, before isOpened becomes true.
        Listener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onExpandClicked(true);
        }

    }

    /**
     * Shrinks the content from the height measured in the last layout pass down to 0 and then
     * hides it. If that measured height is 0, the content simply disappears on the last frame.
     */
    final void collapse(ViewGroup contentScopeView) {
        final int initialHeight = contentScopeView.getMeasuredHeight();
        this.setAnimation((Animation) (new Animation() {
            public void applyTransformation(float interpolatedTime, Transformation t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                if (interpolatedTime == 1.0F) {
                    // The last frame hides the view instead of setting height 0, so the layout
                    // height keeps its last computed value; expand resets it to 0 before showing.
                    contentScopeView.setVisibility(View.GONE);
                    ExpandableLayout.this.isOpened = false;
                } else {
                    // Linear shrink: from 300 px, an interpolatedTime of 0.25 leaves 300 - 75 =
                    // 225 px.
                    contentScopeView.getLayoutParams().height = initialHeight - (int)((float)initialHeight * interpolatedTime);
                    contentScopeView.requestLayout();
                }

            }

            public boolean willChangeBounds() {
                return true;
            }
        }));
        ImageView icon = this.iconImageView;
        if (icon == null) {
            Intrinsics.throwNpe();
        }

        ViewPropertyAnimator iconAnimator = icon.animate();
        Integer rotationDuration = this.duration;
        if (rotationDuration == null) {
            Intrinsics.throwNpe();
        }
        // Rotating back to 0 undoes either direction that expand used.
        iconAnimator.setDuration((long)rotationDuration.intValue()).rotation(0.0F).start();
        Animation animation = this.getAnimation();
        if (animation == null) {
            Intrinsics.throwNpe();
        }

        Integer animationDuration = this.duration;
        if (animationDuration == null) {
            Intrinsics.throwNpe();
        }
        animation.setDuration((long)animationDuration.intValue());
        contentScopeView.startAnimation(this.getAnimation());
        TextView titleView = this.headerTitleTextView;
        if (titleView != null) {
            titleView.setTextColor(this.getResources().getColor(R.color.black));
        }

        TextView sizedTitleView = this.headerTitleTextView;
        if (sizedTitleView != null) {
            sizedTitleView.setTextSize(2, (float)16);
        }

        // Reported as soon as collapse starts, before isOpened turns false.
        Listener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onExpandClicked(false);
        }

    }

    /**
     * May return null after setOpened(null).
     */
    public final Boolean isOpened() {
        return this.isOpened;
    }

    public final void setOpened(Boolean opened) {
        this.isOpened = opened;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final Listener getListener() {
        return this.listener;
    }

    public final ViewGroup getContentLayout() {
        return this.contentLayout;
    }

    /**
     * Replaces the view that header taps, show and hide animate; the inflated content view stays
     * in the hierarchy.
     */
    public final void setContentLayout(ViewGroup contentScopeView) {
        this.contentLayout = contentScopeView;
    }

    public final TextView getHeaderTitleTextView() {
        return this.headerTitleTextView;
    }

    public final void setHeaderTitleTextView(TextView headerTitleText) {
        this.headerTitleTextView = headerTitleText;
    }

    /**
     * Returns the same field as getContentLayout: the container, not the inflated content view
     * itself.
     */
    public final ViewGroup getContentView() {
        return this.contentLayout;
    }

    /**
     * expanded is true from expand, and false from collapse or from a header tap when there is no
     * content.
     */
    public interface Listener {
        void onExpandClicked(boolean expanded);
    }
}
