package map

import cartography.MapViewHandler

/**
 * Work that a [MapController] runs on its map once the map is there.
 */
typealias MapDeferredAction = (MapController, MapViewHandler) -> Unit
