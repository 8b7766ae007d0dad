/*
 * The three states a survey choice can be in.
 */
package app.survey.choice;

public enum ChoiceState {
    NONE,
    SELECTED,
    DISABLE,
}
