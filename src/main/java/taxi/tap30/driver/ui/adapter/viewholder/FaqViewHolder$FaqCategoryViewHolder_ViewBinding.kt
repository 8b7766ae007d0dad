/*
 * Binds the title TextView of a FaqViewHolder.FaqCategoryViewHolder: the constructor finds it by
 * id in the given root view and stores it on the holder. unbind clears that field and forgets the
 * holder. Calling unbind a second time throws IllegalStateException because the stored reference
 * is already null.
 */
package taxi.tap30.driver.ui.adapter.viewholder

import butterknife.internal.Utils
import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import app.driver.res.generated.R

class `FaqViewHolder$FaqCategoryViewHolder_ViewBinding` : Unbinder {
  override fun unbind() {
    val target = this.target
    if (target == null) throw IllegalStateException("Bindings already cleared.")
    this.target = null
    // lateinit properties cannot be set to null from Kotlin, so the public JVM field is cleared directly
    FaqViewHolder.FaqCategoryViewHolder::class.java.getField("titleTextView").set(target, null)
  }

  private var target: FaqViewHolder.FaqCategoryViewHolder? = null

  @UiThread
  constructor(target: FaqViewHolder.FaqCategoryViewHolder, source: View) {
    this.target = target

    target.titleTextView = Utils.findRequiredViewAsType<TextView>(source,
        R.id.textview_faqcategory_title, "field 'titleTextView'", TextView::class.java)
  }
}
