package dialog.builder;

/**
 * Text config for the dialog body, filled in through DialogBuilder.description.
 */
public final class DescriptionConfig extends TextConfig {
    public DescriptionConfig() {
        super(null, 0, 0, null, null, 31, null);
    }
}
