/*
 * Groups three view holders for an FAQ list under one sealed type, so a when over a FaqViewHolder
 * can cover category headers, subcategory rows and question rows exhaustively. Each holder has a
 * bound title TextView. Category headers use a medium font weight. The two row kinds apply the
 * default font, make the whole row pass its item to an optional listener on click, and set a
 * right-arrow drawable on the row's arrow ImageView. All bind work is queued with
 * titleTextView.post, so it runs later on the UI thread rather than during the bind call itself.
 */
package taxi.tap30.driver.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.util.FontWeight
import app.util.applyFont
import butterknife.BindView
import app.driver.res.generated.R
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.FaqCategoryItem
import ui.holder.ItemViewHolder

sealed class FaqViewHolder(view: View) : ItemViewHolder(view) {

    class FaqCategoryViewHolder(view: View) : FaqViewHolder(view) {

        @BindView(R.id.textview_faqcategory_title)
        lateinit var titleTextView: TextView

        fun bind(faqCategory: FaqCategory) {
            titleTextView.post {
                titleTextView.applyFont(FontWeight.MEDIUM)
                titleTextView.text = faqCategory.title
            }
        }

    }

    /**
     * With a null listener a tap does nothing, though the row still becomes clickable once the
     * listener lambda is set.
     */
    class FaqSubcategoryViewHolder(view: View, val listener: ((FaqCategoryItem.Subcategory) -> Unit)?) : FaqViewHolder(view) {

        @BindView(R.id.textview_faqcategoryitem_title)
        lateinit var titleTextView: TextView

        fun bind(faqSubCategory: FaqCategoryItem.Subcategory) {
            titleTextView.post {
                titleTextView.applyFont()
                titleTextView.text = faqSubCategory.title

                itemView.setOnClickListener {
                    listener?.invoke(faqSubCategory)
                }

                itemView.findViewById<ImageView>(taxi.tap30.driver.R.id.imageview_faqcategoryitem_arrow).setImageDrawable(
                        VectorDrawableCompat.create(itemView.resources, R.drawable.ic_arrow_right_black_24dp, null)
                )

            }
        }

    }

    class FaqQuestionViewHolder(view: View, val listener: ((FaqCategoryItem.Question) -> Unit)?) : FaqViewHolder(view) {

        @BindView(R.id.textview_faqcategoryitem_title)
        lateinit var titleTextView: TextView

        fun bind(faqQuestion: FaqCategoryItem.Question) {
            titleTextView.post {
                titleTextView.applyFont()
                titleTextView.text = faqQuestion.title

                itemView.setOnClickListener {
                    listener?.invoke(faqQuestion)
                }

                itemView.findViewById<ImageView>(taxi.tap30.driver.R.id.imageview_faqcategoryitem_arrow).setImageDrawable(
                        VectorDrawableCompat.create(itemView.resources, R.drawable.ic_arrow_right_black_24dp, null)
                )
            }
        }

    }


}
