package adventure.quest

import app.dto.Quest

/**
 * With a single variant, a when over this type needs only the ViewState branch.
 */
internal sealed class RewardState {
    data class ViewState(val quest: Quest) : RewardState()
}
