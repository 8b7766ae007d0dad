package start

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.driver.client.resources.R
import com.bluelinelabs.conductor.Controller
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import taxi.tap30.driver.feature.setting.main.SettingController
import taxi.tap30.driver.ui.controller.HomeScreen
import taxi.tap30.driver.ui.controller.LineOptOutDialogController
import taxi.tap30.driver.ui.controller.ProfileInfoController
import taxi.tap30.driver.ui.controller.ProfileScreen
import taxi.tap30.driver.ui.widget.SettingRadioItem
import taxi.tap30.driver.ui.widget.UserAccountSettingItem

/** The profile tab and what it opens: profile info, settings, leaving the line service. */
class ProfileTest : AppFromStart() {

    private fun openSettings(): SettingController {
        openProfileTab().settingsCardItemView.findViewById<View>(R.id.rootItem).performClick()
        return shown()
    }

    @Test
    fun profileTabShowsTheDriverAndTheCar() {
        val profile = openProfileTab()
        waitFor { profile.driverNameTextView.text.isNotEmpty() && profile.carNameTextView.text.isNotEmpty() }
        assertEquals("علی رضایی", profile.driverNameTextView.text.toString())
    }

    @Test
    fun profileInfoShowsThePersonalDetails() {
        openProfileTab().profileInfoLayout.performClick()
        val info = shown<ProfileInfoController>()
        val phone = info.view!!.findViewById<View>(R.id.profileinfoitem_profileinfo_number)
        waitFor { "09120000001" in texts(phone) }
        assertTrue("علی" in texts(info.view!!.findViewById(R.id.profileinfoitem_profileinfo_firstname)))
    }

    @Test
    fun settingsTurnTheAirportZoneOffAndJoinTheLineService() {
        val settings = openSettings()
        val zones = settings.view!!.findViewById<RecyclerView>(R.id.recyclerview_setting_zones)
        waitFor { zones.childCount == 2 }
        zones.getChildAt(0).findViewById<UserAccountSettingItem>(R.id.item_config_setting).switch.performClick()
        waitFor { !backend.snapshot("zoneConfigs").asJsonArray[0].asJsonObject["data"].asJsonObject["value"].asBoolean }

        val line = settings.view!!.findViewById<SettingRadioItem>(R.id.settingradioitem_setting_line)
        waitFor { settings.view!!.findViewById<View>(R.id.linearlayout_setting_carcategory).visibility == View.VISIBLE }
        line.performClick()
        waitFor { backend.snapshot("driver").asJsonObject["carCategory"].asString == "LINE" }
        waitFor { line.radioButton.isChecked }
    }

    @Test
    fun leavingTheLineServiceAsksForAReason() {
        val settings = openSettings()
        val line = settings.view!!.findViewById<SettingRadioItem>(R.id.settingradioitem_setting_line)
        waitFor { settings.view!!.findViewById<View>(R.id.linearlayout_setting_carcategory).visibility == View.VISIBLE }
        if (!line.radioButton.isChecked) line.performClick()
        waitFor { line.radioButton.isChecked }
        settings.view!!.findViewById<View>(R.id.settingradioitem_setting_normal).performClick()
        val dialog = shown<LineOptOutDialogController>()
        dialog.confirmButton.performClick()
        assertEquals("LINE", backend.snapshot("driver").asJsonObject["carCategory"].asString)
        waitFor { dialog.reasonsRecyclerView.childCount == 2 }
        dialog.reasonsRecyclerView.getChildAt(0).findViewById<View>(R.id.radiobutton_optout_reason).performClick()
        dialog.confirmButton.performClick()
        waitFor { backend.snapshot("driver").asJsonObject["carCategory"].asString == "NORMAL" }
        assertEquals("LOW_INCOME", backend.snapshot("driver").asJsonObject["carCategoryChangeReason"].asJsonObject["code"].asString)
    }
}
