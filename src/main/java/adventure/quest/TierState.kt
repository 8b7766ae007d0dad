package adventure.quest

import app.dto.AdventureLevel

/**
 * Both variants hold the same fields: the level, its index and the count.
 */
internal sealed class TierState {
    data class Unlocked(val level: AdventureLevel, val index: Int, val count: Int) : TierState()
    data class Locked(val level: AdventureLevel, val index: Int, val count: Int) : TierState()
}
