/*
 * Wires an add-favorite details controller to its layout: an edit text, a button, a progress frame
 * and a back view. Clicks on the button and the back view go through debouncing listeners to
 * onAddFavoriteClicked and onBackClicked. The clicked views are kept in fields so unbind can
 * remove their listeners as well as null the controller's fields, and unbind works only once.
 */
package taxi.tap30.driver.ui.controller.favorite;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

public final class AddFavoriteDestinationsDetailsController_ViewBinding implements Unbinder {
    public AddFavoriteDestinationsDetailsController target;
    /**
     * Kept so unbind can remove its click listener; it is the same view that is assigned to
     * target.button.
     */
    public View addFavoriteView;
    public View backView;

    @UiThread
    public AddFavoriteDestinationsDetailsController_ViewBinding(AddFavoriteDestinationsDetailsController target, View source) {
        this.target = target;
        target.editText = Utils.findRequiredViewAsType(source, app.driver.res.gen.R.id.edittext_favoritedetailsdestination, "field 'editText'", EditText.class);
        // One lookup serves both the field and the click handler: the view is cast to Button and
        // also gets the listener.
        View view = Utils.findRequiredView(source, app.driver.res.gen.R.id.button_favoritedetailsdestination, "field 'button' and method 'onAddFavoriteClicked'");
        target.button = Utils.castView(view, app.driver.res.gen.R.id.button_favoritedetailsdestination, "field 'button'", Button.class);
        this.addFavoriteView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a
        // double tap does not run onAddFavoriteClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAddFavoriteClicked();
            }
        });
        target.progressLayout = Utils.findRequiredViewAsType(source, app.driver.res.gen.R.id.framelayout_favoritedetailsdestination_progress, "field 'progressLayout'", FrameLayout.class);
        // The back view is bound only for its click handler; the controller gets no field for it.
        View view2 = Utils.findRequiredView(source, app.driver.res.gen.R.id.textview_favoritedetailsdestination_back, "method 'onBackClicked'");
        this.backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddFavoriteDestinationsDetailsController controller = this.target;
        if (controller != null) {
            // Clearing target first makes a repeated unbind fall through to the exception below.
            this.target = null;
            controller.editText = null;
            controller.button = null;
            controller.progressLayout = null;
            // Removing the listeners stops these views from calling into the released controller.
            this.addFavoriteView.setOnClickListener((View.OnClickListener) null);
            this.addFavoriteView = null;
            this.backView.setOnClickListener((View.OnClickListener) null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
