/*
 * Runs a settings screen. Its toggles, car-category radios and zone list send the driver's choices
 * to a presenter, and its show methods reflect the presenter's state back. The presenter is
 * reached through a holder that is initialised with the provider when the view is created,
 * attached and detached with the view, and destroyed with the controller. Every click goes through
 * presenterHolder.presenter and does nothing while that is null. The current category and the line
 * opt-out result are cached from showCarCategory so the radio clicks can decide what to do.
 */
package taxi.tap30.driver.feature.setting.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.diagnostics.AnalyticsAgent
import app.dto.LineOptOutResult
import app.navigation3.BaseController
import app.scope2.ScopedComponent
import app.scope3.SettingScreenFactory
import app.setting.SettingLoaderHolder
import app.setting.SettingPresenter
import app.setting.SettingView
import app.setting.ZoneConfigAdapter
import app.subcomponent.SettingComponent
import app.util.setUpErrorMode
import app.util.visibleBy
import navigation.Navigator
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.ZoneConfig
import taxi.tap30.driver.ui.controller.LineOptOutDialogController
import taxi.tap30.driver.ui.widget.SettingRadioItem
import taxi.tap30.driver.ui.widget.UserAccountSettingItem
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder
import javax.inject.Provider

/**
 * The settings screen: the car category (normal or line), sound, widget and origin switches, and
 * the zone preferences, all kept by [SettingPresenter].
 */
class SettingController @JvmOverloads constructor(bundle: Bundle = Bundle()) :
    BaseController<SettingComponent>(bundle), SettingView {

    /**
     * Passed to presenterHolder.initialize in onCreateView each time the view is created.
     */
    @JvmField
    var presenterProvider: Provider<SettingPresenter>? = null

    /** The presenter the loader hands over once it is loaded. */
    @JvmField
    var presenter: SettingPresenter? = null

    lateinit var driverNavigator: Navigator

    lateinit var analyticsAgent: AnalyticsAgent

    private val presenterHolder = SettingLoaderHolder()

    /**
     * Kept so that a new error can dismiss the bar already shown, and onDestroy can dismiss the
     * last one.
     */
    private var snackBar: TopSnackBar? = null
    /**
     * Cached from showCarCategory. While it is null, tapping the normal radio does nothing.
     */
    private var lineOptOutResult: LineOptOutResult? = null
    /**
     * Cached from showCarCategory and checked by both radio listeners. While it is still null, the
     * line radio sends updateToLineCarCategory and the normal radio does nothing.
     */
    private var carCategory: ServiceCategoryType? = null

    /**
     * Only toggle zone configs are sent to the presenter. A change reported for any other kind of
     * ZoneConfig is dropped here.
     */
    private val zoneConfigAdapter = ZoneConfigAdapter { zoneConfig, enabled ->
        (zoneConfig as? ZoneConfig.ToggleZoneConfig)?.let { presenterHolder.presenter?.updateZoneConfig(it, enabled) }
    }

    override fun getLayoutId(): Int = R.layout.controller_setting

    /**
     * activity!! throws if the component is built while no activity is attached.
     */
    override fun getComponentBuilder(): ScopedComponent<SettingComponent, *> = SettingScreenFactory(activity!!)

    override fun injectDependencies(component: SettingComponent) {
        component.injectTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // The holder is initialised after the base class has built the view, on every view
        // creation.
        presenterHolder.initialize(this, presenterProvider)
        return view
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        view.findViewById<RecyclerView>(R.id.recyclerview_setting_zones).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = zoneConfigAdapter
        }
        // Each toggle passes its new state on. If the presenter is not ready yet, the tap is
        // dropped.
        settingItem(R.id.useraccountsettingitem_setting_vibration, view)
            .setOnToggleClickListener { presenterHolder.presenter?.enableVibrate(it) }
        settingItem(R.id.useraccountsettingitem_setting_voicecommand, view)
            .setOnToggleClickListener { presenterHolder.presenter?.enableVoiceCommand(it) }
        settingItem(R.id.useraccountsettingitem_setting_malevoice, view)
            .setOnToggleClickListener { presenterHolder.presenter?.updateVoiceCommandSex(it) }
        settingItem(R.id.useraccountsettingitem_setting_floatingwidget, view)
            .setOnToggleClickListener { presenterHolder.presenter?.setFloatingWidgetEnabled(it) }
        settingItem(R.id.useraccountsettingitem_setting_origin, view)
            .setOnToggleClickListener { presenterHolder.presenter?.showOrigin(it) }
        // Choosing line when line is already the category sends nothing, so the presenter only
        // hears about real changes.
        radioItem(R.id.settingradioitem_setting_line, view).setOnClickListener {
            if (carCategory != ServiceCategoryType.LINE) presenterHolder.presenter?.updateToLineCarCategory()
        }
        radioItem(R.id.settingradioitem_setting_normal, view).setOnClickListener {
            // Leaving the line service asks for a reason first; the dialog selects the normal
            // category.
            val reasons = lineOptOutResult?.reasons
            if (carCategory == ServiceCategoryType.LINE && reasons != null) {
                pushController(LineOptOutDialogController.create(reasons))
            }
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterHolder.attachView(this)
    }

    /**
     * The presenter loses the view before the base class detaches, the reverse of the order in
     * onAttach.
     */
    override fun onDetach(view: View) {
        presenterHolder.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        // The snack bar is dismissed here so none stays on screen once the controller is
        // destroyed.
        presenterHolder.destroy(this)
        snackBar?.dismiss()
        super.onDestroy()
    }

    /**
     * root defaults to the current view, and !! throws when there is none. That is why the show
     * methods below check view first.
     */
    private fun settingItem(id: Int, root: View? = view): UserAccountSettingItem = root!!.findViewById(id)

    private fun radioItem(id: Int, root: View? = view): SettingRadioItem = root!!.findViewById(id)

    /**
     * The adapter marks the given zone as loading. hideZoneConfigLoading passes null to clear the
     * mark.
     */
    override fun showZoneConfigLoading(mapPartnerTransportZoneConfig: ZoneConfig) {
        zoneConfigAdapter.setZoneLoading(mapPartnerTransportZoneConfig)
    }

    override fun hideZoneConfigLoading() {
        zoneConfigAdapter.setZoneLoading(null)
    }

    override fun showZonesConfig(list: List<ZoneConfig>) {
        zoneConfigAdapter.update(ZoneConfigAdapter.mapZonesToAdapterItem(list))
    }

    override fun showLineOption() {
        view?.findViewById<View>(R.id.linearlayout_setting_carcategory)?.visibleBy(true)
    }

    override fun hideLineOption() {
        view?.findViewById<View>(R.id.linearlayout_setting_carcategory)?.visibleBy(false)
    }

    override fun showVibrationState(vibrationEnabled: Boolean) {
        // With no view, the state is dropped, not stored, so the presenter has to send it again
        // once the view is rebuilt.
        view?.let { settingItem(R.id.useraccountsettingitem_setting_vibration).setToggle(vibrationEnabled, true) }
    }

    override fun showVoiceCommandState(enabled: Boolean) {
        view?.let { settingItem(R.id.useraccountsettingitem_setting_voicecommand).setToggle(enabled, true) }
    }

    override fun showVoiceCommandSex(enabled: Boolean) {
        view?.let { settingItem(R.id.useraccountsettingitem_setting_malevoice).setToggle(enabled, true) }
    }

    override fun showFloatingWidget(invokeSystemAlert: Boolean) {
        view?.let { settingItem(R.id.useraccountsettingitem_setting_floatingwidget).setToggle(invokeSystemAlert, true) }
    }

    override fun showOriginOrDest(invokeSystemAlert: Boolean) {
        view?.let { settingItem(R.id.useraccountsettingitem_setting_origin).setToggle(invokeSystemAlert, true) }
    }

    override fun showCarCategory(category: ServiceCategoryType, lineOptOutResult: LineOptOutResult) {
        // Category and reasons are cached before the view check, so the radio listeners can use
        // them even if this arrives without a view. The radios themselves are only updated while a
        // view exists.
        this.carCategory = category
        this.lineOptOutResult = lineOptOutResult
        view ?: return
        radioItem(R.id.settingradioitem_setting_line).radioButton.isChecked = category == ServiceCategoryType.LINE
        // LINE checks only the line radio. Every other category checks the normal radio.
        radioItem(R.id.settingradioitem_setting_normal).radioButton.isChecked = category != ServiceCategoryType.LINE
    }

    override fun toggleCarCategoryLoading(loading: Boolean) {
        view?.findViewById<ProgressBar>(R.id.progressbar_setting_carcategory)?.visibleBy(loading)
    }

    override fun showErrorMessage(stringResError: String) {
        // The previous bar is dismissed first, so errors replace each other instead of stacking.
        snackBar?.dismiss()
        snackBar = TopSnackBarBuilder(this, stringResError).setUpErrorMode(applicationContext).build()
        snackBar?.show()
    }
}
