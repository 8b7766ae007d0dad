/*
 * The navigation argument is mapped to a subcategory whose title and guide fill the toolbar and
 * the guide text, and whose questions fill a MultiTypeAdapter. A tap picks a navigation direction
 * by question subtype and maps the question to that direction's argument type.
 */
package app.faq3

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import EQS.AdapterItemLayout
import EQS.MultiTypeAdapter
import app.faq.FaqMapperKt
import app.faq.Question
import app.inner.InnerFragment
import app.util.popBackStack
import kotlinx.android.synthetic.main.screen_faq_questions.*
import taxi.tap30.driver.faq.R

/**
 * Lists the questions of the FAQ subcategory it was opened with; a plain question opens its
 * answer, a ticketable one opens its details with the way to submit a ticket.
 */
class FaqQuestionsScreen : InnerFragment(R.layout.screen_faq_questions) {
    /**
     * The arguments are read lazily from the fragment, so the first read happens in onViewCreated.
     */
    private val args: FaqQuestionsScreenArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mapping runs on every view creation, so the list is rebuilt each time the view is
        // created again.
        val subcategory = FaqMapperKt.toFaqSubcategory(args.faqSubcategory)
        faqQuestionsToolbar.title = subcategory.title
        faqQuestionsToolbar.setNavigationOnClickListener { popBackStack() }
        faqQuestionsGuideText.text = subcategory.guide
        faqQuestionsList.adapter = MultiTypeAdapter<Question>().apply {
            // Binds each row's title and attaches a click listener that carries that row's
            // question.
            addLayout(AdapterItemLayout(Question::class, R.layout.item_faq_question) { itemView, question, _ ->
                itemView.findViewById<TextView>(R.id.faqQuestionItemText).text = question.questionTitle
                itemView.setOnClickListener { openQuestion(question) }
            })
            setItemsAndNotify(subcategory.faqQuestions)
        }
    }

    private fun openQuestion(question: Question) {
        // Plain questions go to the details screen with a mapped question, and ticketable ones go
        // to the ticketable details screen with their own mapping.
        findNavController().navigate(
            when (question) {
                is Question.FaqQuestion -> FaqDirections.actionOpenQuestionDetails(FaqMapperKt.toFaqQuestionNto(question))
                is Question.TicketableQuestion -> FaqDirections.actionOpenTicketableQuestionDetails(FaqMapperKt.toNto(question))
            }
        )
    }
}
