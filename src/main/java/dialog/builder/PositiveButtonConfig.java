package dialog.builder;

/**
 * Config for the dialog's positive button, filled in through DialogBuilder.positiveButton.
 */
public final class PositiveButtonConfig extends ButtonConfig {
    public PositiveButtonConfig() {
        super(0, null, 0, 0, 0, false, null, 127, null);
    }
}
