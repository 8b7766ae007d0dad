/*
 * One survey choice that counts as selected only when its state equals SELECTED.
 */
package app.survey.choice

data class SingleChoice(
    val id: Int,
    val text: String,
    val isSelected: ChoiceState
) : ChoiceItem() {
    override fun isChoiceSelected(): Boolean {
        return isSelected == ChoiceState.SELECTED
    }
}
