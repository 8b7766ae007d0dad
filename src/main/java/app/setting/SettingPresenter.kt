/*
 * Runs the driver settings screen. When a view attaches, it copies stored preferences from the
 * settings store to the view, loads zone configs and the car category, and shows or hides the line
 * option from the enabled-features stream. User toggles either write straight to the store or run
 * a background request whose result or parsed error goes back to the view through defer. The
 * opt-out specs fetched in getCarCategory are shared state that every showCarCategory call passes
 * along. zonesConfig keeps the last zone list shown so that a failed zone update can restore it.
 */
package app.setting

import core.mvp.BasePresenter
import core.errors.ThrowableParser
import app.drive.data.DriverRepository
import app.drive.data.UserSettingsStore
import app.drive.data.ZoneConfigService
import app.dto.LineOptOutResult
import app.usecase3.GetEnabledFeaturesUseCase
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.ZoneConfig

class SettingPresenter(
    private val zoneConfigRepository: ZoneConfigService,
    private val errorParser: ThrowableParser,
    private val settingRepository: UserSettingsStore,
    private val driverRepository: DriverRepository,
    private val getEnabledFeatures: GetEnabledFeaturesUseCase
) : BasePresenter<SettingView>() {

    /**
     * Holds the last zone list from a successful load or update. It stays null until the first
     * success, and the failure path of updateZoneConfig reads it with !!.
     */
    var zonesConfig: List<ZoneConfig>? = null
    /**
     * Only getCarCategory sets this, after the reasons request succeeds. Reading it before then
     * throws, so observeCarCategoryUpdates checks isInitialized first.
     */
    lateinit var lineOptOutSpecs: LineOptOutResult

    private fun subscribeEnabledFeatures() {
        // Errors from the stream go to PrintStackTraceConsumer, so a failure is only logged and
        // the view is left as it was.
        addSubscription(getEnabledFeatures.execute(null).subscribe({ enabledFeatures ->
            defer {
                if (enabledFeatures.lineOptOutConfig.enabled) {
                    it.showLineOption()
                } else {
                    it.hideLineOption()
                }
            }
        }, PrintStackTraceConsumer))
    }

    private fun loadZoneConfig() {
        launch {
            // runCatching turns any error thrown by getZoneConfig into a Result, so the coroutine
            // does not fail and onSuccess or onFailure handles the outcome.
            onBg { runCatching { zoneConfigRepository.getZoneConfig() } }
                .onSuccess { zones ->
                    defer { it.showZonesConfig(zones) }
                    zonesConfig = zones
                }
                .onFailure { error ->
                    error.printStackTrace()
                    defer { it.showErrorMessage(errorParser.parse(error)) }
                }
        }
    }

    /**
     * Turns on loading, fetches the opt-out reasons and then the selected category, and shows both
     * together. Loading is turned off only when the second request finishes. If the reasons
     * request fails, loading stays on while this method waits and calls itself again, with no
     * limit on the number of tries.
     */
    internal fun getCarCategory() {
        async {
            defer { it.toggleCarCategoryLoading(true) }
            val response = onBg { runCatching { driverRepository.getLineOptOutReasons() } }

            // Retry after a pause until the opt-out reasons are available
            if (response.isFailure) {
                response.exceptionOrNull()?.printStackTrace()
                // Waits 3000 ms between tries. Each retry starts a new async block that turns
                // loading on again.
                delay(3000L)
                getCarCategory()
                return@async
            }
            // This line runs only when the reasons request succeeded.
            lineOptOutSpecs = response.getOrNull()!!

            onBg { runCatching { driverRepository.getSelectedCarCategory() } }
                .onSuccess { categoryType ->
                    defer {
                        it.toggleCarCategoryLoading(false)
                        it.showCarCategory(categoryType, lineOptOutSpecs)
                    }
                }
                .onFailure { error ->
                    error.printStackTrace()
                    defer {
                        it.toggleCarCategoryLoading(false)
                        it.showErrorMessage(errorParser.parse(error))
                    }
                }
        }
    }

    private fun syncVibrationState() {
        defer { it.showVibrationState(settingRepository.isEnableVibrate) }
    }

    private fun syncOriginOrDestState() {
        defer { it.showOriginOrDest(settingRepository.isShowingOriginInDaltaTia) }
    }

    private fun syncVoiceCommandState() {
        defer { it.showVoiceCommandState(settingRepository.isVoiceCommandEnable) }
    }

    private fun syncVoiceCommandSex() {
        defer { it.showVoiceCommandSex(settingRepository.isMaleVoiceCommand) }
    }

    private fun syncFloatingWidgetState() {
        defer { it.showFloatingWidget(settingRepository.isFloatingWidgetEnabled()) }
    }

    /**
     * Each category change from the repository is shown with the current specs. A change that
     * arrives before the specs are set is dropped, not queued.
     */
    private fun observeCarCategoryUpdates() = launch {
        driverRepository
            .getCarCategoryChanges()
            .consumeEachOnUI { serviceCategoryType: ServiceCategoryType ->
                if (::lineOptOutSpecs.isInitialized) showCarCategory(serviceCategoryType)
            }
    }

    /**
     * Writes straight to the store and does not push anything back to the view.
     */
    fun enableVibrate(enableVibrate: Boolean) {
        settingRepository.isEnableVibrate = enableVibrate
    }

    fun enableVoiceCommand(enabled: Boolean) {
        settingRepository.isVoiceCommandEnable = enabled
    }

    fun showCarCategory(serviceCategoryType: ServiceCategoryType) {
        defer { it.showCarCategory(serviceCategoryType, lineOptOutSpecs) }
    }

    fun setFloatingWidgetEnabled(enabled: Boolean) {
        settingRepository.setFloatingWidgetEnabled(enabled)
    }

    fun showOrigin(status: Boolean) {
        settingRepository.isShowingOriginInDaltaTia = status
    }

    /**
     * On success the view shows LINE and loading is turned off. For example, if the request fails,
     * the view shows NORMAL, loading is turned off, and then the parsed error is shown.
     */
    fun updateToLineCarCategory() {
        launch {
            defer { it.toggleCarCategoryLoading(true) }
            onBg { runCatching { driverRepository.selectLineCarCategory() } }
                .onSuccess {
                    defer {
                        it.showCarCategory(ServiceCategoryType.LINE, lineOptOutSpecs)
                        it.toggleCarCategoryLoading(false)
                    }
                }
                .onFailure { error ->
                    error.printStackTrace()
                    // The view goes back to the normal choice, which it showed for any category
                    // but LINE before the request, and shows the error.
                    defer {
                        it.showCarCategory(ServiceCategoryType.NORMAL, lineOptOutSpecs)
                        it.toggleCarCategoryLoading(false)
                        it.showErrorMessage(errorParser.parse(error))
                    }
                }
        }
    }

    fun updateVoiceCommandSex(isMaleVoiceCommand: Boolean) {
        settingRepository.isMaleVoiceCommand = isMaleVoiceCommand
    }

    fun updateZoneConfig(config: ZoneConfig.ToggleZoneConfig, enable: Boolean) {
        launch {
            // Marks only this toggle as loading. The hide call at the end still runs after either
            // outcome, because runCatching keeps errors from ending the block early.
            defer { it.showZoneConfigLoading(config) }
            onBg { runCatching { zoneConfigRepository.updateZoneConfig(config, enable) } }
                .onSuccess { zones ->
                    defer { it.showZonesConfig(zones) }
                    zonesConfig = zones
                }
                .onFailure { error ->
                    defer {
                        // Redraws the view from the last successful list, which undoes the toggle
                        // the user just made.
                        it.showZonesConfig(zonesConfig!!)
                        it.showErrorMessage(errorParser.parse(error))
                    }
                    error.printStackTrace()
                }
            defer { it.hideZoneConfigLoading() }
        }
    }

    override fun onViewAttached(view: SettingView) {
        super.onViewAttached(view)
        subscribeEnabledFeatures()
        loadZoneConfig()
        syncOriginOrDestState()
        syncVibrationState()
        syncVoiceCommandState()
        syncVoiceCommandSex()
        getCarCategory()
        syncFloatingWidgetState()
        // This starts after getCarCategory. Updates that come before the specs are set are skipped
        // by the check.
        observeCarCategoryUpdates()
    }

    /**
     * Logs errors from the enabled-features subscription and ignores a null throwable.
     */
    private object PrintStackTraceConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            throwable?.printStackTrace()
        }
    }
}
