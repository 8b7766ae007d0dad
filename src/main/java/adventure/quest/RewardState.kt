package adventure.quest

import app.dto.Quest

/**
 * With a single variant, a when over this type needs only the RegularReward branch.
 */
internal sealed class RewardState {
    data class RegularReward(val quest: Quest) : RewardState()
}
