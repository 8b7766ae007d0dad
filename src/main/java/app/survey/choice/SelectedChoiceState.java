package app.survey.choice;

/**
 * Shared INSTANCE avoids new allocations; the constructor passes null to SurveyState.
 */
public final class SelectedChoiceState extends SurveyState {

    public static final SelectedChoiceState INSTANCE = new SelectedChoiceState();

    public SelectedChoiceState() {
        super(null);
    }
}
