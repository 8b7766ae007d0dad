/*
 * Shows zone settings in a list, using one row layout for toggle configs and another for
 * descriptive configs. Callers build rows with mapZonesToAdapterItem and pass them to update. A
 * toggle press reports the config and its new state to onZoneSelected. After setZoneLoading marks
 * a zone, that row shows progress and the other toggle rows are disabled until the next update or
 * a null call.
 */
package app.setting

import adapter.MultiTypeAdapter
import EQS.RecyclerItem
import EQS.RecyclerViewBinder
import android.widget.TextView
import app.resources.R as LayoutR
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.ZoneConfig
import taxi.tap30.driver.ui.widget.UserAccountSettingItem

class ZoneConfigAdapter(private val onZoneSelected: (ZoneConfig, Boolean) -> Unit) :
    MultiTypeAdapter<ZoneConfig>(emptyList()) {

    companion object {

        /**
         * Toggle configs get view type 1 and all others get 2, matching the type numbers of the
         * two binders below.
         */
        fun mapZonesToAdapterItem(zoneConfigs: List<ZoneConfig>): List<RecyclerItem<ZoneConfig>> =
            zoneConfigs.map { RecyclerItem(it, if (it is ZoneConfig.ToggleZoneConfig) 1 else 2) }
    }

    override fun getBinderTypes() = listOf<RecyclerViewBinder<ZoneConfig>>(

        RecyclerViewBinder<ZoneConfig>(LayoutR.layout.item_zone_config_toggle, 1) { itemView, zoneConfig ->

            zoneConfig as ZoneConfig.ToggleZoneConfig

            val itemSetting = itemView.findViewById<UserAccountSettingItem>(R.id.item_config_setting)

            itemSetting.setTitle(zoneConfig.title)
            itemSetting.setDescription(zoneConfig.description)
            itemSetting.setDisabledDescription(zoneConfig.description)
            itemSetting.setToggle(zoneConfig.data.value, true)
            itemSetting.setOnToggleClickListener { onZoneSelected(zoneConfig, it) }
            // Locked zones start disabled here, and the loading branch below can only disable rows
            // further.
            itemSetting.enable(!zoneConfig.data.isLocked)
            // While a zone is loading, only that zone shows progress; the others are disabled
            if (loadingZoneConfig != null) {
                if (loadingZoneConfig == zoneConfig)
                    itemSetting.showLoading()
                else itemSetting.enable(false)
            } else {
                itemSetting.hideLoading()
            }
        },

        RecyclerViewBinder<ZoneConfig>(LayoutR.layout.item_zone_config_descriptive, 2) { itemView, zoneConfig ->

            zoneConfig as ZoneConfig.DescriptiveZoneConfig

            itemView.findViewById<TextView>(R.id.textview_descriptive_setting_title)
                .text = zoneConfig.title
            itemView.findViewById<TextView>(R.id.textview_descriptive_setting_description)
                .text = zoneConfig.description
            itemView.findViewById<TextView>(R.id.textview_descriptive_value)
                .text = zoneConfig.data.text
        }
    )

    private var loadingZoneConfig: ZoneConfig? = null

    /**
     * A new list ends any pending load, so toggle rows return to being enabled according to their
     * lock flag alone.
     */
    override fun update(newList: List<RecyclerItem<ZoneConfig>>) {
        loadingZoneConfig = null
        super.update(newList)
    }

    /**
     * Every row is rebound, not just the chosen one, because each toggle row's enabled state
     * depends on this field; passing null clears it.
     */
    fun setZoneLoading(zoneConfig: ZoneConfig?) {
        this.loadingZoneConfig = zoneConfig
        notifyDataSetChanged()
    }
}
