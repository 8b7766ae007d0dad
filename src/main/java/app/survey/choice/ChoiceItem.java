/*
 * Base type for survey choices that report whether they are selected.
 */
package app.survey.choice;

public abstract class ChoiceItem {
  public abstract boolean isChoiceSelected();
}
