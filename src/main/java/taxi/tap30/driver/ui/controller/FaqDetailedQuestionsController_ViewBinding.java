/*
 * Connects a FaqDetailedQuestionsController to its layout by storing the toolbar title, guide text
 * and question list in the controller's fields. A debounced listener routes taps on the toolbar
 * icon to onBackButtonClicked. unbind nulls those three fields, detaches the listener and throws
 * if run again.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mgvbxdn.rjvvofi.iac.sgpcyqet.R;

public final class FaqDetailedQuestionsController_ViewBinding implements Unbinder {
  public FaqDetailedQuestionsController target;

  public View viewBackButton;

  @UiThread
  public FaqDetailedQuestionsController_ViewBinding(final FaqDetailedQuestionsController target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_detailedquestion_toolbartitle, "field 'toolbarTitle'", TextView.class);
    target.guideTextView = Utils.findRequiredViewAsType(source, R.id.textview_detailedquestion_guide, "field 'guideTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_detailedquestion_questions, "field 'recyclerView'", RecyclerView.class);
    // The icon is bound for its click only. viewBackButton is kept because the controller has no
    // field through which unbind could reach it.
    view = Utils.findRequiredView(source, R.id.imageview_detailedquestion_toolbaricon, "method 'onBackButtonClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FaqDetailedQuestionsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.guideTextView = null;
    target.recyclerView = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
