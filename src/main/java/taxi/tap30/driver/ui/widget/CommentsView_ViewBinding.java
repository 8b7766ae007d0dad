/*
 * Binds the RecyclerView with id recyclerview_comments under the source view into
 * CommentsView.commentsList, and clears it on unbind. The one-argument constructor searches the
 * target view itself.
 */
package taxi.tap30.driver.ui.widget;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.driver.main.res.R;

public final class CommentsView_ViewBinding implements Unbinder {
  public CommentsView target;

  @UiThread
  public CommentsView_ViewBinding(CommentsView target) {
    this(target, target);
  }

  @UiThread
  public CommentsView_ViewBinding(CommentsView target, View source) {
    this.target = target;

    target.commentsList = Utils.findRequiredViewAsType(source, R.id.recyclerview_comments, "field 'commentsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsView target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsList = null;
  }
}
