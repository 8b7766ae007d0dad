package app.survey.choice;

/**
 * Shared INSTANCE avoids new allocations; the constructor passes null to SurveyState.
 */
public final class DisabledChoiceState extends SurveyState {

    public static final DisabledChoiceState INSTANCE = new DisabledChoiceState();

    public DisabledChoiceState() {
        super(null);
    }
}
