/*
 * Lists the questions of one FAQ subcategory, with no presenter of its own. create splits the
 * subcategory's questions into parallel args lists, one per field. onViewCreated zips them back by
 * index into Question objects. They are shown as a single category under the subcategory title,
 * and a question tap pushes its answer screen.
 */
package taxi.tap30.driver.ui.controller

import driver.ui.BlankViewContractE
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FaqAdapter
import app.navigation3.BaseController
import app.scope2.ScopedComponent
import app.scope3.FaqDetailsScreenFactory
import app.subcomponent.FaqDetailsComponent
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.FaqCategoryItem
import taxi.tap30.driver.core.entity.RideRequirement

/** The questions of one FAQ subcategory; a tap opens the answer. */
class FaqDetailedQuestionsController(bundle: Bundle) : BaseController<FaqDetailsComponent>(bundle), BlankViewContractE {

    @JvmField var toolbarTitle: TextView? = null
    @JvmField var guideTextView: TextView? = null
    @JvmField var recyclerView: RecyclerView? = null

    override fun getLayoutId(): Int = R.layout.controller_faq_detailed_questions

    override fun getComponentBuilder(): ScopedComponent<FaqDetailsComponent, *> = FaqDetailsScreenFactory(activity!!)

    override fun injectDependencies(component: FaqDetailsComponent) {
        component.injectTo(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        toolbarTitle?.text = args.getString(KEY_TITLE)
        guideTextView?.text = args.getString(KEY_GUIDE)
        // Index i picks the same question from every list, so all five must keep the same order;
        // the ids list sets the count, so extra items in other lists are ignored and a shorter
        // list throws.
        val questions = args.getStringArrayList(KEY_IDS)!!.indices.map { i ->
            FaqCategoryItem.Question(args.getStringArrayList(KEY_QUESTION_TITLES)!![i], args.getStringArrayList(KEY_QUESTION_GUIDES)!![i],
                args.getStringArrayList(KEY_IDS)!![i], args.getBooleanArray(KEY_TICKETABLE)!![i],
                RideRequirement.valueOf(args.getStringArrayList(KEY_RIDE)!![i]))
        }
        recyclerView?.layoutManager = LinearLayoutManager(applicationContext)
        // The subcategory callback does nothing, since this list is built only from questions.
        recyclerView?.adapter = FaqAdapter(applicationContext!!, listOf(FaqCategory(args.getString(KEY_TITLE)!!, questions)), {},
            { pushController(FaqAnswerController.create(it)) })
    }

    fun onBackButtonClicked() {
        router.popController(this)
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_GUIDE = "guide"
        private const val KEY_IDS = "ids"
        private const val KEY_QUESTION_TITLES = "questionTitles"
        private const val KEY_QUESTION_GUIDES = "questionGuides"
        private const val KEY_TICKETABLE = "ticketable"
        private const val KEY_RIDE = "rideRequired"

        fun create(subcategory: FaqCategoryItem.Subcategory) = FaqDetailedQuestionsController(Bundle().apply {
            putString(KEY_TITLE, subcategory.title)
            putString(KEY_GUIDE, subcategory.guide)
            // Each field of the questions goes in its own list, in the questions' order, which the
            // index-based rebuild relies on.
            putStringArrayList(KEY_IDS, ArrayList(subcategory.questions.map { it.id }))
            putStringArrayList(KEY_QUESTION_TITLES, ArrayList(subcategory.questions.map { it.title }))
            putStringArrayList(KEY_QUESTION_GUIDES, ArrayList(subcategory.questions.map { it.guide }))
            putBooleanArray(KEY_TICKETABLE, subcategory.questions.map { it.ticketable }.toBooleanArray())
            // Stored by enum name and read back with valueOf, which throws for a name that is not
            // a constant.
            putStringArrayList(KEY_RIDE, ArrayList(subcategory.questions.map { it.rideRequired.name }))
        })
    }
}
