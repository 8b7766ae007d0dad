/*
 * Config filled by DialogBuilder.negativeButton; adds nothing to ButtonConfig.
 */
package dialog.builder;

public final class NegativeButtonConfig extends ButtonConfig {
    public NegativeButtonConfig() {
        super();
    }
}
