package adventure.quest

import app.dto.AdventureLevel

/**
 * Both variants hold the same fields, so toggling keeps level, index and count.
 */
internal sealed class TierState {
    data class Unlocked(val level: AdventureLevel, val index: Int, val count: Int) : TierState()
    data class Locked(val level: AdventureLevel, val index: Int, val count: Int) : TierState()
}
