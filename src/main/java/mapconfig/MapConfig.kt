package mapconfig

/**
 * What a ride proposal shows on its map: the ETA label, the destination label, and whether the
 * map can be moved.
 */
data class MapConfig(
    val showEta: Boolean,
    val showDestinationLabel: Boolean,
    val isMovable: Boolean
)
