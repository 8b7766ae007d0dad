/*
 * Config filled by DialogBuilder.positiveButton; adds nothing to ButtonConfig.
 */
package dialog.builder;

public final class PositiveButtonConfig extends ButtonConfig {
    public PositiveButtonConfig() {
        super();
    }
}
