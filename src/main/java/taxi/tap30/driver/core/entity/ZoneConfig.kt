package taxi.tap30.driver.core.entity

/**
 * A setting of the driver's service zones: one the driver can switch on and off, or one that only
 * describes its value.
 */
sealed class ZoneConfig {
    abstract val type: String
    abstract val title: String
    abstract val description: String

    data class ToggleZoneConfig(
        override val type: String,
        override val title: String,
        override val description: String,
        val data: ToggleData
    ) : ZoneConfig()

    data class DescriptiveZoneConfig(
        override val type: String,
        override val title: String,
        override val description: String,
        val data: DescriptiveData
    ) : ZoneConfig()

    data class ToggleData(
        val value: Boolean,
        val isLocked: Boolean
    )

    data class DescriptiveData(val text: String)
}
