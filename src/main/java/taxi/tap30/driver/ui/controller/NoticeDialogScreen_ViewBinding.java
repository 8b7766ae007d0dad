/*
 * Binds NoticeDialogScreen's icon, title, description and its neutral and positive button card,
 * text and progress views from the source view, and routes debounced clicks on the background
 * layout to onBackgroundClicked. A white color is resolved from the source context into the
 * target. unbind nulls every bound field, removes the background listener and can run only once.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import app.driver.main.res.R;

public final class NoticeDialogScreen_ViewBinding implements Unbinder {
    public NoticeDialogScreen target;

    /**
     * Kept only so unbind can clear the background's click listener after the target field has
     * been nulled.
     */
    public View backgroundView;

    @UiThread
    public NoticeDialogScreen_ViewBinding(final NoticeDialogScreen target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call fails if the id is absent from the source hierarchy or
        // the view is not of the given class, so changing any of these ids in the layout breaks
        // binding.
        target.iconBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.imageview_noticedialog_iconbackground, "field 'iconBackgroundImageView'", CircleImageView.class);
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_noticedialog_icon, "field 'iconImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_noticedialog_title, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_noticedialog_description, "field 'descriptionTextView'", TextView.class);
        target.neutralButtonCardView = Utils.findRequiredViewAsType(source, R.id.cardview_noticedialog_neutralbutton, "field 'neutralButtonCardView'", CardView.class);
        target.neutralButtonTextView = Utils.findRequiredViewAsType(source, R.id.textview_noticedialog_neutraltext, "field 'neutralButtonTextView'", TextView.class);
        target.neutralButtonProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_noticedialog_neutralloading, "field 'neutralButtonProgressBar'", ProgressBar.class);
        target.positiveButtonCardView = Utils.findRequiredViewAsType(source, R.id.cardview_noticedialog_positivebutton, "field 'positiveButtonCardView'", CardView.class);
        target.positiveButtonTextView = Utils.findRequiredViewAsType(source, R.id.textview__noticedialog_positivetext, "field 'positiveButtonTextView'", TextView.class);
        target.positiveButtonProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_noticedialog_positiveloading, "field 'positiveButtonProgressBar'", ProgressBar.class);
        // The background is looked up once, then cast into the field and given a listener, so one
        // view object serves both.
        View view = Utils.findRequiredView(source, R.id.contraintlayout_noticedialog_background, "field 'backgroundLayout' and method 'onBackgroundClicked'");
        target.backgroundLayout = Utils.castView(view, R.id.contraintlayout_noticedialog_background, "field 'backgroundLayout'", ConstraintLayout.class);
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackgroundClicked();
            }
        });

        // Resolved from the source view's context at binding time; unbind leaves this value on the
        // target.
        target.whiteColor = ContextCompat.getColor(source.getContext(), taxi.tap30.api.R.color.white);
    }

    @Override
    public void unbind() {
        NoticeDialogScreen target = this.target;
        // A second unbind throws, because the target reference is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconBackgroundImageView = null;
        target.iconImageView = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.neutralButtonCardView = null;
        target.neutralButtonTextView = null;
        target.neutralButtonProgressBar = null;
        target.positiveButtonCardView = null;
        target.positiveButtonTextView = null;
        target.positiveButtonProgressBar = null;
        target.backgroundLayout = null;

        // Runs after the target fields are cleared; removing the listener stops clicks reaching a
        // target that has been unbound.
        backgroundView.setOnClickListener(null);
        backgroundView = null;
    }
}
