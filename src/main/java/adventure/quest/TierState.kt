package adventure.quest

import app.dto.AdventureLevel

/**
 * Both variants hold the same fields, so toggling keeps level, index and count.
 */
internal sealed class TierState {
    data class Expanded(val level: AdventureLevel, val index: Int, val count: Int) : TierState()
    data class Collapsed(val level: AdventureLevel, val index: Int, val count: Int) : TierState()
}
