/*
 * Flattens FAQ data into a single list of rows of three kinds: category header, subcategory and
 * question, each tagged with its view type. The category constructor adds each category's header
 * followed by its items in order. The question-only constructor wraps plain questions as question
 * rows and leaves the subcategory listener null. getItemViewType reads each row's tag,
 * onCreateViewHolder picks the matching layout and holder, and onBindViewHolder casts the stored
 * row back to the kind its holder expects. The list is filled only in the constructors and not
 * changed afterwards.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui2.FaqQuestion
import mgvbxdn.rjvvofi.iac.sgpcyqet.R
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.FaqCategoryItem
import taxi.tap30.driver.ui.adapter.viewholder.FaqViewHolder

class FaqAdapter(private val context: Context) : RecyclerView.Adapter<FaqViewHolder>() {

    /**
     * Rows in display order; an adapter position indexes this list directly.
     */
    private val items = ArrayList<FaqAdapterItem>()

    /**
     * Null unless the category constructor is used; it is handed to subcategory holders as is.
     */
    private var onSubcategoryClickListener: ((FaqCategoryItem.Subcategory) -> Unit)? = null

    private var onQuestionClickListener: ((FaqCategoryItem.Question) -> Unit)? = null

    constructor(context: Context,
                faqCategories: List<FaqCategory>,
                onSubcategoryClickListener: (FaqCategoryItem.Subcategory) -> Unit,
                onQuestionClickListener: (FaqCategoryItem.Question) -> Unit) : this(context) {
        this.onSubcategoryClickListener = onSubcategoryClickListener
        this.onQuestionClickListener = onQuestionClickListener

        // For example, category A with [subcategory s, question q] followed by an empty category B
        // gives four rows: A, s, q, B.
        faqCategories.forEach { faqCategory ->
            items.add(FaqAdapterItem.CategoryType(faqCategory))

            faqCategory.items.forEach {
                // Only Subcategory and Question items add rows.
                when (it) {
                    is FaqCategoryItem.Subcategory -> items.add(FaqAdapterItem.SubCategoryType(it))
                    is FaqCategoryItem.Question -> items.add(FaqAdapterItem.QuestionCategoryType(it))
                }
            }
        }
    }

    constructor(context: Context, faqQuestions: List<FaqQuestion>, onQuestionClickListener: (FaqCategoryItem.Question) -> Unit) : this(context) {
        this.onQuestionClickListener = onQuestionClickListener

        faqQuestions.forEach {
            // Copies title, guide, id, ticketable and rideRequirement into a Question so these
            // rows bind like category questions.
            items.add(FaqAdapterItem.QuestionCategoryType(FaqCategoryItem.Question(it.title, it.guide, it.id, it.ticketable, it.rideRequirement)))
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemViewType

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        // The casts hold because each holder was created for the type stored at that same
        // position.
        when (holder) {
            is FaqViewHolder.FaqCategoryViewHolder -> holder.bind((items[position] as FaqAdapterItem.CategoryType).faqCategory)
            is FaqViewHolder.FaqSubcategoryViewHolder -> holder.bind((items[position] as FaqAdapterItem.SubCategoryType).faqSubcategory)
            is FaqViewHolder.FaqQuestionViewHolder -> holder.bind((items[position] as FaqAdapterItem.QuestionCategoryType).faqQuestion)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return when (viewType) {
            // Subcategories and questions share one layout and differ only in holder and click
            // listener.
            SUB_CATEGORY_TYPE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_faq_categoryitem, parent, false)
                FaqViewHolder.FaqSubcategoryViewHolder(view, onSubcategoryClickListener)
            }
            QUESTION_TYPE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_faq_categoryitem, parent, false)
                FaqViewHolder.FaqQuestionViewHolder(view, onQuestionClickListener)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_faq_category, parent, false)
                FaqViewHolder.FaqCategoryViewHolder(view)
            }
        }
    }

    /**
     * Each subclass fixes its view type, so a row's type cannot disagree with its content.
     */
    sealed class FaqAdapterItem(val itemViewType: Int) {
        class CategoryType(val faqCategory: FaqCategory) : FaqAdapterItem(CATEGORY_TYPE)
        class SubCategoryType(val faqSubcategory: FaqCategoryItem.Subcategory) : FaqAdapterItem(SUB_CATEGORY_TYPE)
        class QuestionCategoryType(val faqQuestion: FaqCategoryItem.Question) : FaqAdapterItem(QUESTION_TYPE)
    }

    companion object {
        const val CATEGORY_TYPE = 0
        const val SUB_CATEGORY_TYPE = 1
        const val QUESTION_TYPE = 2
    }
}
