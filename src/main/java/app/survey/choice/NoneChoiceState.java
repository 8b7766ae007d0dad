package app.survey.choice;

/**
 * Shared INSTANCE avoids new allocations; the constructor passes null to SurveyState.
 */
public final class NoneChoiceState extends SurveyState {

    public static final NoneChoiceState INSTANCE = new NoneChoiceState();

    public NoneChoiceState() {
        super(null);
    }
}
