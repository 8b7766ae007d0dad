/*
 * Shows a mission dialog built from four integers kept in the controller's args: prize, step
 * prize, steps done and total steps. createMissionDialogController writes them under private keys,
 * and onCreateView reads them back to fill the title, the description, the progress text and the
 * step progress bar. An ApproveButtonPresenter, bound through MissionDialogPresenterBinder,
 * receives the approve tap. When the presenter calls navigateBack, this controller is popped.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.injection2.MissionDialogPresenterBinder
import app.navigation3.BaseController
import app.presenter.ApproveButtonPresenter
import app.scope2.ScopedComponent
import app.scope3.MissionDialogScreenFactory
import app.subcomponent.MissionDialogComponent
import app.util.toPersianDigits
import driver.ui.BackNavigationView
import javax.inject.Provider
import taxi.tap30.driver.R
import taxi.tap30.driver.ui.widget.MissionProgressbarView

/** Shows a loyalty level's mission: its prize, the prize of each step and how many steps are done. */
class MissionDialogController(bundle: Bundle) : BaseController<MissionDialogComponent>(bundle), BackNavigationView {

    lateinit var rootView: ConstraintLayout
    lateinit var progressDescription: TextView
    lateinit var missionTitle: TextView
    lateinit var missionDescription: TextView
    lateinit var missionInfo: TextView
    lateinit var missionProgressbarView: MissionProgressbarView
    @JvmField
    var warmGreyLightColor: Int = 0
    @JvmField
    var semiTransparentColor: Int = 0

    @JvmField
    var presenterProvider: Provider<ApproveButtonPresenter>? = null
    lateinit var presenter: ApproveButtonPresenter
    private val presenterDelegate = MissionDialogPresenterBinder()

    override fun getLayoutId() = R.layout.controller_mission_dialog

    override fun getComponentBuilder(): ScopedComponent<MissionDialogComponent, *> =
        MissionDialogScreenFactory(applicationContext!!)

    override fun injectDependencies(component: MissionDialogComponent) {
        component.injectTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        presenterDelegate.initialize(this, presenterProvider)
        // Bundle.getInt returns 0 for a missing key, so a bundle without these entries shows zeros
        // instead of failing.
        val done = args.getInt(KEY_DONE)
        val total = args.getInt(KEY_TOTAL)
        rootView.setBackgroundColor(semiTransparentColor)
        // Prize and step prize use toPersianDigits(true), while done and total use the call's
        // default form. For example, done = 2 and total = 5 fill the progress text with 2 and 5
        // and call updateStageInfo(5, 2).
        missionTitle.text = resources!!.getString(R.string.mission_dialog_title, args.getInt(KEY_PRIZE).toPersianDigits(true))
        missionDescription.text = resources!!.getString(R.string.mission_dialog_description, args.getInt(KEY_STEP_PRIZE).toPersianDigits(true))
        progressDescription.text = resources!!.getString(R.string.mission_dialog_progress, done.toPersianDigits(), total.toPersianDigits())
        // The argument order is total first, then the done count.
        missionProgressbarView.updateStageInfo(total, done)
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterDelegate.attachView(this)
    }

    override fun onDetach(view: View) {
        presenterDelegate.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        presenterDelegate.destroy(this)
        super.onDestroy()
    }

    fun onApproveButtonClicked() {
        // The presenter is lateinit, so a tap before injection throws.
        presenter.onApproveButtonClicked()
    }

    override fun navigateBack() {
        popCurrentController()
    }

    companion object {
        private const val KEY_PRIZE = "prize"
        private const val KEY_STEP_PRIZE = "stepPrize"
        private const val KEY_DONE = "done"
        private const val KEY_TOTAL = "total"

        @JvmStatic
        fun createMissionDialogController(prize: Int, stepPrize: Int, done: Int, total: Int) =
            MissionDialogController(Bundle().apply {
                putInt(KEY_PRIZE, prize)
                putInt(KEY_STEP_PRIZE, stepPrize)
                putInt(KEY_DONE, done)
                putInt(KEY_TOTAL, total)
            })
    }
}
