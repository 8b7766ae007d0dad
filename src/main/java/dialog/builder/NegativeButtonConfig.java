package dialog.builder;

/**
 * Config for the dialog's negative button, filled in through DialogBuilder.negativeButton.
 */
public final class NegativeButtonConfig extends ButtonConfig {
    public NegativeButtonConfig() {
        super(0, null, 0, 0, 0, false, null, 127, null);
    }
}
