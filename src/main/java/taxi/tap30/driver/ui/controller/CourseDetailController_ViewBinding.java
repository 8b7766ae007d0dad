/*
 * Finds the views of the course-detail screen with ButterKnife: a header image, a score progress
 * bar, title, total and seen counts, and the video list. The back image calls onBackClicked
 * through a debouncing listener. unbind nulls every controller field, removes the back listener
 * and throws if called twice.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.driver.main.resources.R;

public final class CourseDetailController_ViewBinding implements Unbinder {
    public CourseDetailController target;

    /**
     * The back view is kept only here, because the controller has no field for it and unbind still
     * needs it to remove the listener.
     */
    public View backView;

    @UiThread
    public CourseDetailController_ViewBinding(CourseDetailController target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws immediately if its id is missing or the view has another
        // class, so a mismatched layout fails when binding.
        target.headerBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.imageview_coursedetail_background, "field 'headerBackgroundImageView'", ImageView.class);
        target.courseScoreProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_coursedetail_score, "field 'courseScoreProgressBar'", ProgressBar.class);
        target.courseTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_coursedetail_title, "field 'courseTitleTextView'", TextView.class);
        target.totalVideosTextView = Utils.findRequiredViewAsType(source, R.id.textview_coursedetail_total, "field 'totalVideosTextView'", TextView.class);
        target.seenVideosTextView = Utils.findRequiredViewAsType(source, R.id.textview_coursedetail_seen, "field 'seenVideosTextView'", TextView.class);
        target.videosRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_coursedetail_videos, "field 'videosRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imageview_coursedetail_back, "method 'onBackClicked'");
        backView = view;
        // Repeated quick taps on back are debounced, so onBackClicked is not called several times
        // in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CourseDetailController target = this.target;
        // The target is cleared first, so a second unbind throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBackgroundImageView = null;
        target.courseScoreProgressBar = null;
        target.courseTitleTextView = null;
        target.totalVideosTextView = null;
        target.seenVideosTextView = null;
        target.videosRecyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
