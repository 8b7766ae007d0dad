/*
 * Config filled by DialogBuilder.neutralButton; adds nothing to ButtonConfig.
 */
package dialog.builder;

public final class NeutralButtonConfig extends ButtonConfig {
    public NeutralButtonConfig() {
        super();
    }
}
