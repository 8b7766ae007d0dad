/*
 * Binds the title TextView of a FaqViewHolder.FaqSubcategoryViewHolder, found in the root view by
 * its required id and assigned to the holder. unbind sets that field and the kept holder reference
 * to null. Because the reference is gone afterwards, any later unbind call throws
 * IllegalStateException instead of clearing anything.
 */
package taxi.tap30.driver.ui.adapter.viewholder

import butterknife.internal.Utils
import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import app.driver.res.generated.R

class `FaqViewHolder$FaqSubcategoryViewHolder_ViewBinding` : Unbinder {
  override fun unbind() {
    val target = this.target
    if (target == null) throw IllegalStateException("Bindings already cleared.")
    this.target = null
    // lateinit properties cannot be set to null from Kotlin, so the public JVM field is cleared directly
    FaqViewHolder.FaqSubcategoryViewHolder::class.java.getField("titleTextView").set(target, null)
  }

  private var target: FaqViewHolder.FaqSubcategoryViewHolder? = null

  @UiThread
  constructor(target: FaqViewHolder.FaqSubcategoryViewHolder, source: View) {
    this.target = target

    target.titleTextView = Utils.findRequiredViewAsType<TextView>(source,
        R.id.textview_faqcategoryitem_title, "field 'titleTextView'", TextView::class.java)
  }
}
