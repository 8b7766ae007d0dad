package dialog.builder;

/**
 * Text config for the dialog title, filled in through DialogBuilder.title.
 */
public final class TitleConfig extends TextConfig {
    public TitleConfig() {
        super(null, 0, 0, null, null, 31, null);
    }
}
