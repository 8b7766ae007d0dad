/*
 * Description text config for DialogBuilder; adds nothing to TextConfig.
 */
package dialog.builder;

public final class DescriptionConfig extends TextConfig {
    public DescriptionConfig() {
        super();
    }
}
