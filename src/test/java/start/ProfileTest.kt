/*
 * Drives the profile tab of the app started by AppFromStart, checking each screen both on the
 * views and on the backend's stored JSON. Before every test, overlay drawing is allowed and the
 * backend is restarted from its seed, so each test starts from the same data. A test opens a
 * screen by tapping, takes the controller that `shown` returns for the wanted type, and polls with
 * `waitFor` until the views or `backend.snapshot` reach the expected state. Only then does it
 * assert or take a `picture`.
 */
package start

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.driver.client.resources.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import taxi.tap30.driver.corelegacy.controller.DialogController
import taxi.tap30.driver.feature.setting.main.SettingController
import taxi.tap30.driver.ui.activity.FakeActivityForRestart
import taxi.tap30.driver.ui.controller.LineOptOutDialogController
import taxi.tap30.driver.ui.controller.ProfileInfoController
import taxi.tap30.driver.ui.widget.SettingRadioItem
import taxi.tap30.driver.ui.widget.UserAccountSettingItem

/** The profile tab and what it opens: profile info, settings, leaving the line service, logging out. */
class ProfileTest : AppFromStart() {

    /** The driver has let the app draw over others, so its prompt for that covers none of these screens. */
    @Before
    fun letTheAppDrawOverOthers() = ShadowSettings.setCanDrawOverlays(true)

    /** Each test starts from the seed: one of them takes the line service away. */
    @Before
    fun seededBackend() = restartBackend()

    /**
     * Taps the root item of the settings card on the profile tab. The controller type passed to
     * `shown` comes from this function's return type.
     */
    private fun openSettings(): SettingController {
        tap(openProfileTab().settingsCardItemView.findViewById(R.id.rootItem))
        return shown()
    }

    @Test
    fun profileTabShowsTheDriverAndTheCarAndLogsOut() {
        val profile = openProfileTab()
        // Both name fields must be filled before the driver name is compared, so the assertion
        // does not run against text that has not loaded yet.
        waitFor { profile.driverNameTextView.text.isNotEmpty() && profile.carNameTextView.text.isNotEmpty() }
        assertEquals("علی رضایی", profile.driverNameTextView.text.toString())
        picture("profile")
        tap(profile.requireView().findViewById(R.id.buttonview_profile_disconnect))
        val dialog = shown<DialogController>()
        // The confirm button is found by its text, the app's `yes` string, inside the dialog's
        // view.
        tap(viewWithText(dialog.view!!, activity.getString(R.string.yes))!!)
        var restarted = false
        // `nextStartedActivity` removes each intent from Robolectric's queue as it is read, and
        // the sequence stops at the first null. The `restarted` flag keeps a match seen in an
        // earlier poll, because that intent is gone by the next one.
        waitFor { restarted = restarted || generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == FakeActivityForRestart::class.java.name }; restarted }
    }

    @Test
    fun profileInfoShowsThePersonalDetails() {
        tap(openProfileTab().profileInfoLayout)
        val info = shown<ProfileInfoController>()
        val phone = info.view!!.findViewById<View>(R.id.profileinfoitem_profileinfo_number)
        // The phone row is polled because the details load after the screen is shown; the
        // first-name check follows only once the number is there.
        waitFor { "09120000001" in texts(phone) }
        assertTrue("علی" in texts(info.view!!.findViewById(R.id.profileinfoitem_profileinfo_firstname)))
        picture("info")
    }

    @Test
    fun settingsTurnTheAirportZoneOffAndJoinTheLineService() {
        val settings = openSettings()
        val zones = settings.view!!.findViewById<RecyclerView>(R.id.recyclerview_setting_zones)
        // The seed gives two zone rows. Tapping the switch in row 0 must turn
        // `zoneConfigs[0].data.value` false on the server, not only in the view.
        waitFor { zones.childCount == 2 }
        tap(zones.getChildAt(0).findViewById<UserAccountSettingItem>(R.id.item_config_setting).switch)
        waitFor { !backend.snapshot("zoneConfigs").asJsonArray[0].asJsonObject["data"].asJsonObject["value"].asBoolean }

        val line = settings.view!!.findViewById<SettingRadioItem>(R.id.settingradioitem_setting_line)
        // The car-category section must be visible before the line item is tapped.
        waitFor { settings.view!!.findViewById<View>(R.id.linearlayout_setting_carcategory).visibility == View.VISIBLE }
        tap(line)
        // The server's `carCategory` changes to LINE first; the radio button is checked after
        // that.
        waitFor { backend.snapshot("driver").asJsonObject["carCategory"].asString == "LINE" }
        waitFor { line.radioButton.isChecked }
    }

    @Test
    fun aLineServiceThatTheServerRefusesLeavesTheNormalOneChosen() {
        // Every service category whose type is LINE is dropped from the seed, so the server
        // refuses the change to LINE.
        restartBackend { seed -> seed["serviceCategories"].asJsonArray.removeAll { it.asJsonObject["type"].asString == "LINE" } }
        val settings = openSettings()
        val loading = settings.view!!.findViewById<View>(R.id.progressbar_setting_carcategory)
        val normal = settings.view!!.findViewById<SettingRadioItem>(R.id.settingradioitem_setting_normal)
        waitFor { normal.radioButton.isChecked }
        tap(settings.view!!.findViewById<SettingRadioItem>(R.id.settingradioitem_setting_line))
        waitFor { "type LINE not found" in texts(activity.window.decorView) }
        // Maps `[line, normal]` to their checked states; after the refusal it must be `[false,
        // true]`, so the earlier choice stays.
        assertEquals(listOf(false, true), listOf(R.id.settingradioitem_setting_line, R.id.settingradioitem_setting_normal)
            .map { settings.view!!.findViewById<SettingRadioItem>(it).radioButton.isChecked })
        // The loading bar is hidden again after the error.
        assertFalse(loading.isShown)
    }

    @Test
    fun leavingTheLineServiceAsksForAReason() {
        val settings = openSettings()
        val line = settings.view!!.findViewById<SettingRadioItem>(R.id.settingradioitem_setting_line)
        waitFor { settings.view!!.findViewById<View>(R.id.linearlayout_setting_carcategory).visibility == View.VISIBLE }
        // The line item is tapped only when it is not already checked, so the test works from
        // either starting category.
        if (!line.radioButton.isChecked) tap(line)
        waitFor { line.radioButton.isChecked }
        tap(settings.view!!.findViewById(R.id.settingradioitem_setting_normal))
        val dialog = shown<LineOptOutDialogController>()
        // Confirming with no reason chosen keeps the category at LINE, and this is checked right
        // away without waiting.
        tap(dialog.confirmButton)
        assertEquals("LINE", backend.snapshot("driver").asJsonObject["carCategory"].asString)
        waitFor { dialog.reasonsRecyclerView.childCount == 2 }
        tap(dialog.reasonsRecyclerView.getChildAt(0).findViewById(R.id.radiobutton_optout_reason))
        tap(dialog.confirmButton)
        waitFor { backend.snapshot("driver").asJsonObject["carCategory"].asString == "NORMAL" }
        // The first reason row maps to the code LOW_INCOME on the server.
        assertEquals("LOW_INCOME", backend.snapshot("driver").asJsonObject["carCategoryChangeReason"].asJsonObject["code"].asString)
    }
}
