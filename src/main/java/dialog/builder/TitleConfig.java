/*
 * Title text config for DialogBuilder; adds nothing to TextConfig.
 */
package dialog.builder;

public final class TitleConfig extends TextConfig {
    public TitleConfig() {
        super();
    }
}
