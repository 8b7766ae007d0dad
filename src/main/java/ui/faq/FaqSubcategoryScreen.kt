/*
 * Turns the navigation argument into a FAQ category and shows its title in the toolbar and its
 * subcategories in the list. The toolbar's back button pops the back stack. Tapping a subcategory
 * maps it back into a navigation argument and navigates to that subcategory's questions.
 */
package ui.faq

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.faq.FaqMapperKt
import app.inner.InnerFragment
import app.util.popBackStack
import kotlinx.android.synthetic.main.screen_faq_subcategory.*
import taxi.tap30.driver.faq.R

/**
 * Lists the subcategories of the FAQ category it was opened with; choosing one opens its
 * questions.
 */
class FaqSubcategoryScreen : InnerFragment(R.layout.screen_faq_subcategory) {
    private val args: FaqSubcategoryScreenArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val category = FaqMapperKt.toFaqCategory(args.faqCategory)
        faqSubcategoryToolbar.title = category.title
        faqSubcategoryToolbar.setNavigationOnClickListener { popBackStack() }
        // Items are set once, when the view is created. The click lambda converts each subcategory
        // before passing it to the navigation action.
        faqSubcategoryList.adapter = FaqSubcategoryAdapter { subcategory ->
            findNavController().navigate(FaqDirections.actionOpenQuestions(FaqMapperKt.toFaqSubcategoryNto(subcategory)))
        }.apply { setItemsAndNotify(category.items) }
    }
}
