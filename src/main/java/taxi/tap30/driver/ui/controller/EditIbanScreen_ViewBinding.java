/*
 * Connects an EditIbanScreen to its inflated layout. The constructor looks up each required view
 * in source by id, casts it to the declared type and stores it in the screen's fields, then
 * attaches a debounced click listener to the confirm card that calls onConfirmClicked. unbind
 * reverses this: it nulls those fields and removes the listener, and it can run only once per
 * binding.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

import mgvbxdn.rjvvofi.iac.sgpcyqet.R;

public final class EditIbanScreen_ViewBinding implements Unbinder {
  public EditIbanScreen target;

  /**
   * Kept only so unbind can detach the confirm listener after the screen's confirmCardView field
   * has already been nulled.
   */
  public View viewConfirmButton;

  @UiThread
  public EditIbanScreen_ViewBinding(final EditIbanScreen target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws at bind time if the id is absent from source or the view
    // has another type, so no field is left null after construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_editiban, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.cardview_editiban_confirmbutton, "field 'confirmCardView' and method 'onConfirmClicked'");
    target.confirmCardView = Utils.castView(view, R.id.cardview_editiban_confirmbutton, "field 'confirmCardView'", CardView.class);
    viewConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    target.confirmTextView = Utils.findRequiredViewAsType(source, R.id.textview_editiban_confirmtext, "field 'confirmTextView'", TextView.class);
    target.confirmProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_editiban_confirmloading, "field 'confirmProgressBar'", ProgressBar.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.textinputedittext_editiban_firstname, "field 'firstNameEditText'", TextInputEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.textinputedittext_editiban_lastname, "field 'lastNameEditText'", TextInputEditText.class);
    target.ibanNumberEditText = Utils.findRequiredViewAsType(source, R.id.textinputedittext_editiban_ibannumber, "field 'ibanNumberEditText'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    EditIbanScreen target = this.target;
    // this.target doubles as the bound flag: null means unbind already ran, so a second call fails
    // here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.confirmCardView = null;
    target.confirmTextView = null;
    target.confirmProgressBar = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.ibanNumberEditText = null;

    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
  }
}
